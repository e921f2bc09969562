package com.bribetra.sdk.facebook;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.BaseMediationAdapter;

import ads.mediation.facebook.banner.FacebookBannerAdapter;
import ads.mediation.facebook.banner.InterstitialResource;
import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.NetworkConfig;
import app.ads.network.mediation.banner.BannerAdapter;
import app.ads.network.mediation.listener.AdListener2;

import org.json.JSONObject;

/**
 * Facebook Audience Network in the SDK's mediation: its interstitials and banners; each network-order entry
 * names its placement.
 */
public final class FacebookMediationAdapter extends BaseMediationAdapter<NetworkConfig> {
    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        InterstitialResource interstitial = new InterstitialResource(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    @Override
    public BannerAdapter createBannerAd(Context context, BannerAdSize sizeType, boolean withListener) {
        return new FacebookBannerAdapter(this, context, sizeType, withListener);
    }

    /**
     * Only the common network settings are read; this network has no settings type of its own.
     */
    @Override
    public void configure(Context context, JSONObject settings) throws InvalidSettingsException {
        // The anonymous subclass only supplies the network name.
        this.config = new NetworkConfig(settings) {
            @Override
            public String getNetworkName() {
                return "Facebook";
            }
        };
    }

    @Override
    public String getNetworkName() {
        return "Facebook";
    }
}
