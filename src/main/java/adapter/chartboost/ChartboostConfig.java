/*
 * Parses Chartboost's network-level settings, giving the JSON to the base class and then reading
 * the app ID from key "k" and the app signature from key "s".
 */
package adapter.chartboost;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.NetworkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChartboostConfig extends NetworkConfig {

    public String appId;
    public String appSignature;

    public ChartboostConfig(JSONObject config) throws InvalidSettingsException {
        super(config);
        try {
            this.appId = config.getString("k");
            this.appSignature = config.getString("s");
        }
        catch (JSONException e) {
            // If either key is missing, construction fails with a settings error that names the
            // network.
            throw new InvalidSettingsException("Chartboost", e);
        }
    }

    @Override
    public String getNetworkName() {
        return "Chartboost";
    }

}
