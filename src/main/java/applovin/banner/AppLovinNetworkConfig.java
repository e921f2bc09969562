package applovin.banner;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.NetworkConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network-wide settings; both keys are required.
 */
public final class AppLovinNetworkConfig extends NetworkConfig {
    public String apiKey;
    /**
     * Whether ads have to be muted.
     */
    public boolean muted;

    @Override
    final public String getNetworkName() {
        return "AppLovin";
    }

    public AppLovinNetworkConfig(JSONObject configJSON) throws InvalidSettingsException {
        super(configJSON);

        try {
            // A missing or mistyped "k" or "m" makes getString/getBoolean throw, which is turned
            // into an InvalidSettingsException.
            this.apiKey = configJSON.getString("k");
            this.muted = configJSON.getBoolean("m");
        } catch (JSONException e) {
            throw new InvalidSettingsException(this.getNetworkName(), e);
        }
    }
}
