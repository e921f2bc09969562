/*
 * Reads the Tapjoy app key from the "k" entry of a network's JSON settings, after the parent
 * NetworkConfig constructor has read the same object. It reports the fixed network name "Tapjoy".
 */
package app.ads.network.tapjoy;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.NetworkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppKeyConfig extends NetworkConfig {
    public String appKey;

    /**
     * Throws InvalidSettingsException when the "k" key is missing or not a string.
     */
    public AppKeyConfig(JSONObject config) throws InvalidSettingsException {
        super(config);

        try {
            this.appKey = config.getString("k");
        } catch (JSONException e) {
            throw new InvalidSettingsException("Tapjoy", e);
        }
    }

    @Override
    public final String getNetworkName() {
        // This is the same name PlacementConfig returns and the name passed to the exception
        // above.
        return "Tapjoy";
    }
}
