package com.bribetra.sdk.doubleclick;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.BaseMediationAdapter;

import ads.admob.banner.AppMuteConfigurator;
import app.ads.core.PlayServicesVersion;
import app.ads.doubleclick.AdParams;
import app.ads.doubleclick.AdRequestBuilder;
import app.ads.doubleclick.DoubleClickBannerAdapter;
import app.ads.doubleclick.DoubleClickConfig;
import app.ads.doubleclick.DoubleClickMediator;
import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.DeferredStart;
import app.ads.network.mediation.banner.BannerAdapter;
import app.ads.network.mediation.listener.AdListener2;

import org.json.JSONObject;

/**
 * Google DoubleClick (Ad Manager) in the SDK's mediation: its interstitials and banners, whose
 * requests carry the family and child-directed flags of its config; its mute and volume apply to
 * the Google Mobile Ads SDK.
 */
public final class DoubleClickMediationAdapter extends BaseMediationAdapter<DoubleClickConfig> {
    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        DoubleClickMediator interstitial = new DoubleClickMediator(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    @Override
    public BannerAdapter createBannerAd(Context context, BannerAdSize sizeType, boolean withListener) {
        return new DoubleClickBannerAdapter(this, context, sizeType, withListener);
    }

    /**
     * Reads config on every call, so it needs configure first; each request gets the family and
     * child-directed flags.
     */
    public AdRequestBuilder getRequestBuilder() {
        return new AdRequestBuilder(new AdParams(config.dffEnabled, config.cdtEnabled));
    }

    @Override
    public String getVersion(Context context) {
        return String.valueOf(PlayServicesVersion.getGooglePlayServicesVersion(context));
    }

    @Override
    public void configure(final Context context, JSONObject settings) throws InvalidSettingsException {
        this.config = new DoubleClickConfig(settings);
        // Applied when init starts it; unlike AdMob, no app id is set here.
        this.initializer = new DeferredStart(new Runnable() {
            @Override
            public void run() {
                AppMuteConfigurator mute = new AppMuteConfigurator(context);
                // config.muted is a Boolean: null counts as not muted.
                mute.muted = Boolean.TRUE.equals(config.muted);
                // The volume is passed on as configured.
                mute.volume = config.volume;
                mute.applyMuteState();
            }
        });
    }

    @Override
    public String getNetworkName() {
        return "DoubleClick";
    }
}
