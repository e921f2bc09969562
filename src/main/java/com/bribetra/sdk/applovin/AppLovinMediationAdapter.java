package com.bribetra.sdk.applovin;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.bribetra.sdk.BaseMediationAdapter;

import applovin.banner.AppLovinBannerAdapter;
import applovin.banner.AppLovinConsentHandler;
import applovin.banner.AppLovinNetworkConfig;
import applovin.banner.AppLovinInterstitial;
import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.DeferredStart;
import app.ads.network.mediation.banner.BannerAdapter;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.state.ConsentHandler;

import org.json.JSONObject;

/**
 * AppLovin in the SDK's mediation: its interstitials and banners, served by the AppLovin SDK of
 * the config's SDK key; its consent handler passes the user's answer to AppLovin.
 */
public final class AppLovinMediationAdapter extends BaseMediationAdapter<AppLovinNetworkConfig> {
    /** The AppLovin SDK, made when the network starts. */
    public AppLovinSdk sdkInstance;
    /**
     * getConsentHandler always returns this one instance.
     */
    public final AppLovinConsentHandler consent = new AppLovinConsentHandler();

    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        AppLovinInterstitial interstitial = new AppLovinInterstitial(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    @Override
    public BannerAdapter createBannerAd(Context context, BannerAdSize sizeType, boolean withListener) {
        return new AppLovinBannerAdapter(this, context, sizeType, withListener);
    }

    @Override
    public void configure(final Context context, JSONObject settings) throws InvalidSettingsException {
        this.config = new AppLovinNetworkConfig(settings);
        // sdkInstance stays null until init runs this start-up.
        this.initializer = new DeferredStart(new Runnable() {
            @Override
            public void run() {
                // The instance is made from the config's key with default AppLovin settings and
                // the context passed to configure.
                sdkInstance = AppLovinSdk.getInstance(config.apiKey, new AppLovinSdkSettings(), context);
            }
        });
    }

    @Override
    public ConsentHandler getConsentHandler() {
        return consent;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }
}
