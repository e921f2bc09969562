package app.mediation.ironsource;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.network.error.exception.InvalidConfigException;
import app.ads.network.mediation.AdNetworkConfig;

/**
 * Holds the app key read from the network's JSON config.
 */
public final class IronSourceConfig extends AdNetworkConfig {
    public String appKey;

    public IronSourceConfig(JSONObject config) throws InvalidConfigException {
        super(config);
        try {
            // A missing or non-string "k" is rethrown as InvalidConfigException tagged with the
            // network name.
            this.appKey = config.getString("k");
        } catch (JSONException e) {
            throw new InvalidConfigException("IronSource", e);
        }
    }

    @Override
    public final String getName() {
        return "IronSource";
    }
}
