package com.bribetra.sdk.mopub;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.BaseMediationAdapter;

import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.banner.BannerAdapter;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.state.ConsentHandler;
import mopub.adapter.MoPubInterstitialAd;
import mopub.adapter.MoPubBannerAdapter;
import mopub.adapter.MoPubConsentHandler;
import mopub.adapter.MoPubToggleConfig;
import mopub.adapter.MoPubViewManager;

import org.json.JSONObject;

/**
 * MoPub in the SDK's mediation: its interstitials and banners, made by one view manager, and its
 * consent handler.
 */
public final class MoPubMediationAdapter extends BaseMediationAdapter<MoPubToggleConfig> {
    /**
     * Both fields are final, so each adapter keeps one view manager and one consent handler for
     * its whole life.
     */
    public final MoPubViewManager viewFactory = new MoPubViewManager();
    public final MoPubConsentHandler consentHandler = new MoPubConsentHandler();

    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        MoPubInterstitialAd interstitial = new MoPubInterstitialAd(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    @Override
    public BannerAdapter createBannerAd(Context context, BannerAdSize sizeType, boolean withListener) {
        return new MoPubBannerAdapter(this, context, sizeType, withListener);
    }

    @Override
    public void configure(Context context, JSONObject settings) throws InvalidSettingsException {
        // If the config constructor throws InvalidSettingsException, the assignment never happens
        // and the earlier config stays.
        this.config = new MoPubToggleConfig(settings);
    }

    @Override
    public ConsentHandler getConsentHandler() {
        // Returns the same handler on every call.
        return consentHandler;
    }

    @Override
    public String getNetworkName() {
        return "MoPub";
    }
}
