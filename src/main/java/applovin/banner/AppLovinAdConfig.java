package applovin.banner;

import app.ads.network.mediation.BaseResource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-placement settings read from the server config.
 */
public final class AppLovinAdConfig extends BaseResource {
    @Override
    final public String getNetworkName() {
        return "AppLovin";
    }

    /**
     * Zone id.
     */
    public String zoneId = null;

    public AppLovinAdConfig(JSONObject configJSON) throws app.ads.network.error.exception.AdConfigException {
        super(configJSON);
        try {
            // "z" is optional; when it is absent zoneId stays null and loadAd requests a default
            // interstitial.
            if (configJSON.has("z")) this.zoneId = configJSON.getString("z");
        } catch (JSONException e) {
            // A present but non-string "z" is turned into an AdConfigException.
            throw new app.ads.network.error.exception.AdConfigException(this.getNetworkName(), e);
        }
    }
}
