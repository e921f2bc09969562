package com.bribetra.sdk.tapjoy;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.BaseMediationAdapter;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.state.ConsentHandler;
import app.ads.network.tapjoy.AppKeyConfig;
import app.ads.network.tapjoy.PlacementQueue;
import app.ads.network.tapjoy.TapjoyInterstitial;
import app.ads.network.tapjoy.TapjoyConsentManager;

import org.json.JSONObject;

/**
 * Tapjoy in the SDK's mediation: its placements as interstitials, with the app key of its config;
 * one queue holds the placements until Tapjoy has connected.
 */
public final class TapjoyMediationAdapter extends BaseMediationAdapter<AppKeyConfig> {
    /**
     * Both fields are final, so one placement queue and one consent manager last as long as this
     * adapter.
     */
    public final PlacementQueue placementQueue = new PlacementQueue();
    public final TapjoyConsentManager consentManager = new TapjoyConsentManager();

    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        TapjoyInterstitial interstitial = new TapjoyInterstitial(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    /**
     * Exposes the config stored by configure. A configure call that throws leaves the previous
     * value in place.
     */
    public AppKeyConfig getAppKeyConfig() {
        return config;
    }

    @Override
    public void configure(Context context, JSONObject settings) throws InvalidSettingsException {
        config = new AppKeyConfig(settings);
    }

    @Override
    public ConsentHandler getConsentHandler() {
        // The same consent manager is returned on every call.
        return consentManager;
    }

    @Override
    public String getNetworkName() {
        return "Tapjoy";
    }
}
