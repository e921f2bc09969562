package applovin.banner;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.mediation.AdUnitConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-placement settings read from the server config.
 */
public final class AppLovinAdConfig extends AdUnitConfig {
    @Override
    final public String getNetworkName() {
        return "AppLovin";
    }

    /**
     * Zone id.
     */
    public String zoneId = null;

    public AppLovinAdConfig(JSONObject configJSON) throws AdConfigException {
        super(configJSON);
        try {
            // "z" is optional; when it is absent zoneId stays null and load requests a default
            // interstitial.
            if (configJSON.has("z")) this.zoneId = configJSON.getString("z");
        } catch (JSONException e) {
            // A present but non-string "z" is turned into an AdConfigException.
            throw new AdConfigException(this.getNetworkName(), e);
        }
    }
}
