package com.bribetra.sdk.mopub;

import android.app.Activity;
import android.content.Context;

import app.ads.network.BannerSize2;
import app.ads.network.common.exception.AdLoadException2;
import app.ads.network.mediation.AdConfig2;
import app.ads.network.mediation.AdInfo;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.banner.AdEventRelay;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.state.AdapterState;
import app.ads.network.model.NetworkListener;
import mopub.adapter.InterstitialResource;
import mopub.adapter.MoPubBannerAdapter;
import mopub.adapter.MoPubConsentHandler;
import mopub.adapter.MoPubToggleConfig;
import mopub.adapter.MoPubViewManager;

import org.json.JSONObject;

/**
 * MoPub in the SDK's mediation: its interstitials and banners, made by one view manager, and its
 * consent handler.
 */
public final class MoPubMediationAdapter implements AdNetworkAdapter {
    public MoPubToggleConfig config;
    public final MoPubViewManager Wpcsr5rwW4ci79kv = new MoPubViewManager();
    public final MoPubConsentHandler consentHandler = new MoPubConsentHandler();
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
        return new MoPubBannerAdapter(this, context, sizeType, withListener);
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
        this.config = new MoPubToggleConfig(settings);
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
        return consentHandler;
    }

    @Override
    public String getNetworkName() {
        return "MoPub";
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
