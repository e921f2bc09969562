package com.bribetra.sdk.unityads;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.BaseMediationAdapter;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.listener.AdListener2;
import adapters.unityads.UnityAdsConfig;
import adapters.unityads.UnityAdsInterstitialAdapter;
import adapters.unityads.UnityAdsListenerAdapter;

import org.json.JSONObject;

/**
 * Unity Ads in the SDK's mediation: its interstitials, started with the game id of its config and
 * heard through one listener adapter; it has no banner and no consent handler.
 */
public final class UnityAdsMediationAdapter extends BaseMediationAdapter<UnityAdsConfig> {
    /**
     * Final, so one listener adapter is kept for the lifetime of this adapter.
     */
    public final UnityAdsListenerAdapter listenerAdapter = new UnityAdsListenerAdapter();

    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        UnityAdsInterstitialAdapter interstitial = new UnityAdsInterstitialAdapter(this);
        // The activity is set before the ad is handed back.
        interstitial.setActivity(activity);
        return interstitial;
    }

    @Override
    public void configure(Context context, JSONObject settings) throws InvalidSettingsException {
        // When the config constructor throws, nothing is assigned and the earlier config remains.
        this.config = new UnityAdsConfig(settings);
    }

    @Override
    public String getNetworkName() {
        return "UnityAds";
    }
}
