package com.bribetra.sdk.appnext;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.BaseMediationAdapter;

import appnext.mediation.AppNextBanner;
import appnext.mediation.AppNextConfig;
import app.ads.network.appnext.AppNextConsent;
import app.ads.network.appnext.AppNextInterstitial;
import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.banner.BannerAdapter;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.state.ConsentHandler;

import org.json.JSONObject;

/**
 * AppNext in the SDK's mediation: its interstitials and banners, with the mute, autoplay and
 * creative settings of its config; its consent handler passes the user's answer to AppNext.
 */
public final class AppNextMediationAdapter extends BaseMediationAdapter<AppNextConfig> {
    /**
     * getConsentHandler always returns this one instance.
     */
    public final AppNextConsent consent = new AppNextConsent();

    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        AppNextInterstitial interstitial = new AppNextInterstitial(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    @Override
    public BannerAdapter createBannerAd(Context context, BannerAdSize sizeType, boolean withListener) {
        return new AppNextBanner(this, context, sizeType, withListener);
    }

    /**
     * There is no deferred start-up, so the network is ready as soon as this reads its settings.
     */
    @Override
    public void configure(Context context, JSONObject settings) throws InvalidSettingsException {
        this.config = new AppNextConfig(settings);
    }

    @Override
    public ConsentHandler getConsentHandler() {
        return consent;
    }

    @Override
    public String getNetworkName() {
        return "AppNext";
    }
}
