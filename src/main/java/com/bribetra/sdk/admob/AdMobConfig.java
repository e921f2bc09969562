package com.bribetra.sdk.admob;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.NetworkConfig;

import com.google.android.gms.ads.AdRequest;

import org.json.JSONObject;

/**
 * AdMob's mediation settings from the SDK's config: "k" is the AdMob app id, "m" mutes its ads.
 */
public final class AdMobConfig extends NetworkConfig {
    public String appId;
    public boolean muted;

    public AdMobConfig(JSONObject json) throws InvalidSettingsException {
        super(json);
        // A missing "k" gives a null app id.
        appId = json.optString("k", null);
        // False when "m" is absent.
        muted = json.optBoolean("m");
    }

    @Override
    public String getNetworkName() {
        return "AdMob";
    }

    /**
     * The request carries nothing from these settings.
     */
    public AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }
}
