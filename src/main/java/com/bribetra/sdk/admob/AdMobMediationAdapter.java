package com.bribetra.sdk.admob;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.BaseMediationAdapter;

import ads.admob.banner.AdMobBannerAdapter;
import ads.admob.banner.AdMobInterstitial;
import ads.admob.banner.AppMuteConfigurator;
import app.ads.core.PlayServicesVersion;
import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.DeferredStart;
import app.ads.network.mediation.banner.BannerAdapter;
import app.ads.network.mediation.listener.AdListener2;

import org.json.JSONObject;

/**
 * Google AdMob in the SDK's mediation: its interstitials and banners, with the app id and mute
 * setting of its config.
 */
public final class AdMobMediationAdapter extends BaseMediationAdapter<AdMobConfig> {
    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        AdMobInterstitial interstitial = new AdMobInterstitial(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    @Override
    public BannerAdapter createBannerAd(Context context, BannerAdSize sizeType, boolean withListener) {
        return new AdMobBannerAdapter(this, context, sizeType, withListener);
    }

    /**
     * The settings typed as AdMobConfig, for code that needs the app id or mute flag.
     */
    public AdMobConfig getAdMobConfig() {
        return config;
    }

    @Override
    public String getVersion(Context context) {
        // The network's version is the installed Google Play services version, as text.
        return String.valueOf(PlayServicesVersion.getGooglePlayServicesVersion(context));
    }

    @Override
    public void configure(final Context context, JSONObject settings) throws InvalidSettingsException {
        this.config = new AdMobConfig(settings);
        // The runnable reads config only when init starts it, so configure must come first, and
        // isReady stays false until then.
        this.initializer = new DeferredStart(new Runnable() {
            @Override
            public void run() {
                AppMuteConfigurator mute = new AppMuteConfigurator(context).setAppId(config.appId);
                mute.muted = config.muted;
                mute.applyMuteState();
            }
        });
    }

    @Override
    public String getNetworkName() {
        return "AdMob";
    }
}
