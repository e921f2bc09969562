package com.bribetra.sdk.adcolony;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.NetworkConfig;

import org.json.JSONObject;

/**
 * AdColony's mediation settings from the SDK's config: "k" is the AdColony app id.
 */
public final class AdColonyConfig extends NetworkConfig {
    public String appId;

    public AdColonyConfig(JSONObject json) throws InvalidSettingsException {
        super(json);
        // A missing "k" gives an empty app id, not null.
        appId = json.optString("k", "");
    }

    @Override
    public String getNetworkName() {
        return "AdColony";
    }
}
