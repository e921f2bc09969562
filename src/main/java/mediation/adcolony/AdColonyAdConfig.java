package mediation.adcolony;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.mediation.AdUnitConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One AdColony ad from its network-order entry: "z" is the zone it is requested for.
 */
public final class AdColonyAdConfig extends AdUnitConfig {
    public String zoneId;

    public AdColonyAdConfig(JSONObject json) throws AdConfigException {
        super(json);
        try {
            // A missing "z" makes the constructor fail with AdConfigException instead of leaving
            // zoneId null.
            this.zoneId = json.getString("z");
        } catch (JSONException e) {
            throw new AdConfigException("AdColony", e);
        }
    }

    @Override
    public String getNetworkName() {
        // The same name is passed to AdConfigException above, so keep the two in step.
        return "AdColony";
    }
}
