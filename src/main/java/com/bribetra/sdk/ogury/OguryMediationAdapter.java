package com.bribetra.sdk.ogury;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.BaseMediationAdapter;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.NetworkConfig;
import app.ads.network.mediation.listener.AdListener2;
import ogury.interstitial.OguryInterstitialAdapter;

import org.json.JSONObject;

/**
 * Ogury (Presage) in the SDK's mediation: its interstitials; it has no banner and no consent
 * handler.
 */
public final class OguryMediationAdapter extends BaseMediationAdapter<NetworkConfig> {
    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        OguryInterstitialAdapter interstitial = new OguryInterstitialAdapter(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    @Override
    public void configure(Context context, JSONObject settings) throws InvalidSettingsException {
        // An anonymous subclass supplies the network name. It returns the same "Ogury" string as
        // getNetworkName below, so the two stay equal only if changed together.
        this.config = new NetworkConfig(settings) {
            @Override
            public String getNetworkName() {
                return "Ogury";
            }
        };
    }

    @Override
    public String getNetworkName() {
        // Must match the name given by the config above.
        return "Ogury";
    }
}
