package com.bribetra.sdk.facebook;

import android.app.Activity;
import android.content.Context;

import ads.mediation.facebook.banner.FacebookBannerAdapter;
import ads.mediation.facebook.banner.InterstitialResource;
import app.ads.network.BannerSize2;
import app.ads.network.common.exception.AdLoadException2;
import app.ads.network.mediation.AdConfig2;
import app.ads.network.mediation.AdInfo;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.banner.AdEventRelay;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.state.AdapterState;
import app.ads.network.model.NetworkListener;

import org.json.JSONObject;

/**
 * Facebook Audience Network in the SDK's mediation: its interstitials and banners; each network-order entry
 * names its placement.
 */
public final class FacebookMediationAdapter implements AdNetworkAdapter {
    public AdConfig2 config;
    public NetworkListener listener;
    public Context context;

    @Override
    public AdListener2 createListener(Activity activity) {
        InterstitialResource interstitial = new InterstitialResource(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    @Override
    public AdEventRelay createEventRelay(Context context, BannerSize2 sizeType, boolean withListener) {
        return new FacebookBannerAdapter(this, context, sizeType, withListener);
    }

    @Override
    public AdConfig2 getConfig() {
        return config;
    }

    @Override
    public AdInfo getInfo() {
        return null;
    }

    @Override
    public String getVersion(Context context) {
        return null;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void configure(Context context, JSONObject settings) throws AdLoadException2 {
        this.config = new AdConfig2(settings) {
            @Override
            public String getNetworkName() {
                return "Facebook";
            }
        };
    }

    @Override
    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return config != null;
    }

    @Override
    public boolean isEnabled() {
        return config != null;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getAdUnitId() {
        return null;
    }

    @Override
    public AdapterState getFormat() {
        return null;
    }

    @Override
    public String getNetworkName() {
        return "Facebook";
    }

    @Override
    public boolean isDisabled() {
        return config == null;
    }

    @Override
    public void attach(Context context) {
        this.context = context;
    }
}
