package com.bribetra.sdk.chartboost;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.BaseMediationAdapter;

import adapter.chartboost.ChartboostConfig;
import app.ads.network.chartboost.ChartboostConsentHandler;
import app.ads.network.chartboost.ChartboostInterstitial;
import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.mediation.state.ConsentHandler;

import org.json.JSONObject;

/**
 * Chartboost in the SDK's mediation: its interstitials (and rewarded videos), with the app id and
 * signature of its config; the consent handler passes the user's answer to Chartboost.
 */
public final class ChartboostMediationAdapter extends BaseMediationAdapter<ChartboostConfig> {
    /**
     * getConsentHandler always returns this one instance.
     */
    public final ChartboostConsentHandler consentHandler = new ChartboostConsentHandler();

    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        ChartboostInterstitial interstitial = new ChartboostInterstitial(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    /**
     * There is no deferred start-up, so the network counts as ready once this reads its settings;
     * Chartboost itself starts in ChartboostActivity on each show.
     */
    @Override
    public void configure(Context context, JSONObject settings) throws InvalidSettingsException {
        config = new ChartboostConfig(settings);
    }

    @Override
    public ConsentHandler getConsentHandler() {
        return consentHandler;
    }

    @Override
    public String getNetworkName() {
        return "Chartboost";
    }
}
