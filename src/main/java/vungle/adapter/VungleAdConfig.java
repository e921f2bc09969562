package vungle.adapter;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.mediation.AdUnitConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Vungle interstitial's network-order entry: "ii" is its placement id.
 */
public final class VungleAdConfig extends AdUnitConfig {
    public String placementId;

    public VungleAdConfig(JSONObject json) throws AdConfigException {
        super(json);
        try {
            // A missing "ii" makes the constructor fail with AdConfigException instead of leaving
            // placementId null.
            placementId = json.getString("ii");
        } catch (JSONException e) {
            throw new AdConfigException("Vungle", e);
        }
    }

    @Override
    public String getNetworkName() {
        // The same name is passed to AdConfigException above, so keep the two in step.
        return "Vungle";
    }
}
