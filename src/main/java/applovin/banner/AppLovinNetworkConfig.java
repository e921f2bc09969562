package applovin.banner;

import app.ads.network.mediation.AdFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network-wide settings; both keys are required.
 */
public final class AppLovinNetworkConfig extends AdFormat {
    public String apiKey;
    /**
     * Whether ads have to be muted.
     */
    public boolean muted;

    @Override
    final public String getNetworkName() {
        return "AppLovin";
    }

    public AppLovinNetworkConfig(JSONObject configJSON) throws app.ads.network.error.exception.NetworkConfigException {
        super(configJSON);

        try {
            // A missing or mistyped "k" or "m" makes getString/getBoolean throw, which is turned
            // into a NetworkConfigException.
            this.apiKey = configJSON.getString("k");
            this.muted = configJSON.getBoolean("m");
        } catch (JSONException e) {
            throw new app.ads.network.error.exception.NetworkConfigException(this.getNetworkName(), e);
        }
    }
}
