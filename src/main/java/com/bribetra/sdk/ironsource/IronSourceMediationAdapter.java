package com.bribetra.sdk.ironsource;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.BaseMediationAdapter;
import com.ironsource.mediationsdk.IronSourceObject;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.listener.AdListener2;
import app.mediation.ironsource.IronSourceConfig;
import app.mediation.ironsource.IronSourceInterstitialAdapter;

import org.json.JSONObject;

/**
 * ironSource in the SDK's mediation: its demand-only interstitials, with the app key of its config.
 */
public final class IronSourceMediationAdapter extends BaseMediationAdapter<IronSourceConfig> {
    /** ironSource's SDK, which keeps the activity its ads are shown over. */
    public final IronSourceObject ironSource = IronSourceObject.getInstance();

    @Override
    public AdListener2 createInterstitialAd(Activity activity) {
        IronSourceInterstitialAdapter interstitial = new IronSourceInterstitialAdapter(this);
        interstitial.setActivity(activity);
        return interstitial;
    }

    /**
     * No deferred start-up, so isReady goes by the settings alone, even before init.
     */
    @Override
    public void configure(Context context, JSONObject settings) throws InvalidSettingsException {
        config = new IronSourceConfig(settings);
    }

    /**
     * Replaces the deferred start-up: every call starts ironSource in demand-only mode. It reads
     * config, so configure must run first.
     */
    @Override
    public void init(Context context) {
        IronSourceObject.getInstance().initISDemandOnly(context, config.appKey);
    }

    @Override
    public String getNetworkName() {
        return "IronSource";
    }
}
