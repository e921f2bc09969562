/*
 * Reads the AerServ network token from the "k" key of the settings JSON after the base
 * NetworkConfig has processed it. A JSONException becomes InvalidSettingsException tagged with the
 * network name.
 */
package mediation.aerserv;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.NetworkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class AerServNetworkConfig extends NetworkConfig {
    public String token;

    public AerServNetworkConfig(JSONObject tokenJson) throws InvalidSettingsException {
        super(tokenJson);
        try {
            // If "k" is missing, the constructor fails with InvalidSettingsException rather than leaving
            // token null.
            this.token = tokenJson.getString("k");
        }
        catch (JSONException exception){
            throw new InvalidSettingsException("AerServ",exception);
        }
    }

    @Override
    public final String getNetworkName() {
        // Matches the name used in AerServAdConfig and in both exception tags.
        return "AerServ";
    }
}
