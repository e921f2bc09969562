package com.bribetra.sdk.amazon;

import android.app.Activity;
import android.content.Context;

import com.amazon.device.ads.AdRegistration;

import amazon.adapter.AmazonBannerAd;
import amazon.adapter.AmazonInterstitialAdapter;
import amazon.adapter.AmazonSettings;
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
 * Amazon in the SDK's mediation: its interstitials and banners, requested under the config's app
 * key.
 */
public final class AmazonMediationAdapter implements AdNetworkAdapter {
    public AmazonSettings config;
    public AdInfo initializer;
    public NetworkListener listener;
    public Context context;

    @Override
    public AdListener2 createListener(Activity activity) {
        AmazonInterstitialAdapter interstitial = new AmazonInterstitialAdapter(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    @Override
    public AdEventRelay createEventRelay(Context context, BannerSize2 sizeType, boolean withListener) {
        return new AmazonBannerAd(this, context, sizeType, withListener);
    }

    @Override
    public AdConfig2 getConfig() {
        return config;
    }

    @Override
    public AdInfo getInfo() {
        return initializer;
    }

    @Override
    public String getVersion(Context context) {
        return null;
    }

    @Override
    public void init(Context context) {
        if (initializer != null) {
            initializer.start();
        }
    }

    @Override
    public void configure(final Context context, JSONObject settings) throws AdLoadException2 {
        this.config = new AmazonSettings(settings);
        this.initializer = new AdInfo(new Runnable() {
            @Override
            public void run() {
                AdRegistration.setAppKey(config.appKey);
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
        return "Amazon";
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
