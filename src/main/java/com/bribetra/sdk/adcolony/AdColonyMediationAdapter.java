package com.bribetra.sdk.adcolony;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.BaseMediationAdapter;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.NetworkConfig;
import app.ads.network.mediation.listener.AdListener2;
import mediation.adcolony.AdColonyInterstitialAdapter;

import org.json.JSONObject;

/**
 * AdColony in the SDK's mediation: its interstitials, requested per zone with the app id of its
 * config.
 */
public final class AdColonyMediationAdapter extends BaseMediationAdapter<AdColonyConfig> {
    /** The network's settings. */
    public AdColonyConfig adColonyConfig;

    /**
     * Each call makes a new interstitial bound to this adapter and the given activity.
     */
    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        AdColonyInterstitialAdapter interstitial = new AdColonyInterstitialAdapter(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    /**
     * Overridden, so the inherited config field plays no part; isEnabled, isDisabled and isReady
     * go by adColonyConfig.
     */
    @Override
    public NetworkConfig getConfig() {
        return adColonyConfig;
    }

    /**
     * There is no deferred start-up, so the network is ready as soon as this reads its settings.
     */
    @Override
    public void configure(Context context, JSONObject settings) throws InvalidSettingsException {
        adColonyConfig = new AdColonyConfig(settings);
    }

    @Override
    public String getNetworkName() {
        return "AdColony";
    }
}
