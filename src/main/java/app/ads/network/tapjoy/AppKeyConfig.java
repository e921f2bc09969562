package app.ads.network.tapjoy;

import app.ads.network.adapter.NetworkConfig;
import app.ads.network.common.exceptions.NetworkConfigException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppKeyConfig extends NetworkConfig {
    public String appKey;

    /**
     * Throws NetworkConfigException when the "k" key is missing or not a string.
     */
    public AppKeyConfig(JSONObject config) throws NetworkConfigException {
        super(config);

        try {
            this.appKey = config.getString("k");
        } catch (JSONException e) {
            throw new NetworkConfigException("Tapjoy", e);
        }
    }

    @Override
    public final String getNetworkName() {
        return "Tapjoy";
    }
}
