package com.bribetra.sdk.mediation.rtb;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.BaseMediationAdapter;

import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.NetworkConfig;
import app.ads.network.mediation.banner.BannerAdapter;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.rtb.RtbBannerAdapter;
import app.ads.network.mediation.rtb.RtbInterstitialAdapter;

import org.json.JSONObject;

/**
 * The SDK's own network: its ads come as markup in the network order's entries, and show in the
 * SDK's own players; there is no other SDK to start.
 */
public final class RTBMediationAdapter extends BaseMediationAdapter<NetworkConfig> {
    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        RtbInterstitialAdapter interstitial = new RtbInterstitialAdapter(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    @Override
    public BannerAdapter createBannerAd(Context context, BannerAdSize sizeType, boolean withListener) {
        return new RtbBannerAdapter(this, context, sizeType, withListener);
    }

    /**
     * Only the common settings are read; the ads' markup comes with each entry of the network
     * order.
     */
    @Override
    public void configure(Context context, JSONObject settings) throws InvalidSettingsException {
        // No deferred start-up, so the network is ready as soon as this reads its settings.
        config = new NetworkConfig(settings) {
            @Override
            public String getNetworkName() {
                return "RTB";
            }
        };
    }

    @Override
    public String getNetworkName() {
        return "RTB";
    }
}
