package ads.admob.banner;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.mediation.AdUnitConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An AdMob ad unit from its network-order entry: "aui" is the ad unit id.
 */
public final class AdMobAdConfig extends AdUnitConfig {
    public String adUnitId;

    public AdMobAdConfig(JSONObject json) throws AdConfigException {
        super(json);
        // A missing or non-string "aui" key fails the whole config with AdConfigException, tagged
        // "AdMob", rather than leaving adUnitId null.
        try {
            this.adUnitId = json.getString("aui");
        } catch (JSONException e) {
            throw new AdConfigException("AdMob", e);
        }
    }

    @Override
    public String getNetworkName() {
        return "AdMob";
    }
}
