/*
 * Builds the IronSource network settings from a JSON object: the object first goes to the
 * NetworkConfig constructor, then the app key is read from its "k" field, and the network name is
 * fixed.
 */
package app.mediation.ironsource;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.NetworkConfig;

public final class IronSourceConfig extends NetworkConfig {
    public String appKey;

    public IronSourceConfig(JSONObject config) throws InvalidSettingsException {
        super(config);
        try {
            // A missing or non-string "k" is rethrown as InvalidSettingsException tagged with the
            // network name.
            this.appKey = config.getString("k");
        } catch (JSONException e) {
            throw new InvalidSettingsException("IronSource", e);
        }
    }

    @Override
    public final String getNetworkName() {
        // This literal matches the name passed to InvalidSettingsException in the constructor, so
        // changing one without the other makes error reports and getNetworkName disagree.
        return "IronSource";
    }
}
