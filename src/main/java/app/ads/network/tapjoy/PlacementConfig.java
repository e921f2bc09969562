/*
 * Reads a Tapjoy placement id from the "p" entry of an ad unit's JSON config, after AdUnitConfig's
 * constructor has read the same object. A missing or non-string entry is rethrown as an
 * AdConfigException that names Tapjoy.
 */
package app.ads.network.tapjoy;

import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.common.exception.AdConfigException;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlacementConfig extends AdUnitConfig {
    public String placementId;

    public PlacementConfig(JSONObject parent) throws AdConfigException {
        super(parent);
        try {
            this.placementId = parent.getString("p");
        } catch (JSONException e) {
            throw new AdConfigException("Tapjoy", e);
        }
    }

    @Override
    public final String getNetworkName() {
        return "Tapjoy";
    }
}
