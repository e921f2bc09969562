package com.bribetra.sdk.admob;

import android.app.Activity;
import android.content.Context;

import ads.admob.banner.AdMobBannerAdapter;
import ads.admob.banner.AdMobInterstitial;
import ads.admob.banner.AppMuteConfigurator;
import app.ads.core.PlayServicesVersion;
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
 * Google AdMob in the SDK's mediation: its interstitials and banners, with the app id and mute
 * setting of its config.
 */
public final class AdMobMediationAdapter implements AdNetworkAdapter {
    public AdMobConfig config;
    public AdInfo initializer;
    public NetworkListener listener;
    public Context context;

    @Override
    public AdListener2 createListener(Activity activity) {
        AdMobInterstitial interstitial = new AdMobInterstitial(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    @Override
    public AdEventRelay createEventRelay(Context context, BannerSize2 sizeType, boolean withListener) {
        return new AdMobBannerAdapter(this, context, sizeType, withListener);
    }

    @Override
    public AdConfig2 getConfig() {
        return config;
    }

    public AdMobConfig getAdMobConfig() {
        return config;
    }

    @Override
    public AdInfo getInfo() {
        return initializer;
    }

    @Override
    public String getVersion(Context context) {
        return String.valueOf(PlayServicesVersion.getGooglePlayServicesVersion(context));
    }

    @Override
    public void init(Context context) {
        if (initializer != null) {
            initializer.start();
        }
    }

    @Override
    public void configure(final Context context, JSONObject settings) throws AdLoadException2 {
        this.config = new AdMobConfig(settings);
        this.initializer = new AdInfo(new Runnable() {
            @Override
            public void run() {
                AppMuteConfigurator mute = new AppMuteConfigurator(context).setAppId(config.appId);
                mute.muted = config.muted;
                mute.applyMuteState();
            }
        });
    }

    @Override
    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return initializer != null && initializer.started;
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
        return "AdMob";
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
