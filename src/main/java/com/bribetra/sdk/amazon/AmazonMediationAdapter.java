package com.bribetra.sdk.amazon;

import android.app.Activity;
import android.content.Context;

import com.amazon.device.ads.AdRegistration;
import com.bribetra.sdk.BaseMediationAdapter;

import amazon.adapter.AmazonBannerAd;
import amazon.adapter.AmazonInterstitialAdapter;
import amazon.adapter.AmazonSettings;
import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.DeferredStart;
import app.ads.network.mediation.banner.BannerAdapter;
import app.ads.network.mediation.listener.AdListener2;

import org.json.JSONObject;

/**
 * Amazon in the SDK's mediation: its interstitials and banners, requested under the config's app
 * key.
 */
public final class AmazonMediationAdapter extends BaseMediationAdapter<AmazonSettings> {
    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        AmazonInterstitialAdapter interstitial = new AmazonInterstitialAdapter(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    @Override
    public BannerAdapter createBannerAd(Context context, BannerAdSize sizeType, boolean withListener) {
        return new AmazonBannerAd(this, context, sizeType, withListener);
    }

    @Override
    public void configure(final Context context, JSONObject settings) throws InvalidSettingsException {
        // Settings are read here, but the key only reaches Amazon when init starts the deferred
        // start-up.
        this.config = new AmazonSettings(settings);
        this.initializer = new DeferredStart(new Runnable() {
            @Override
            public void run() {
                // Runs on init; until then isReady is false even though isEnabled is true.
                AdRegistration.setAppKey(config.appKey);
            }
        });
    }

    @Override
    public String getNetworkName() {
        return "Amazon";
    }
}
