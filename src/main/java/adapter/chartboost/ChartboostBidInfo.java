/*
 * Parses a Chartboost ad unit's bid settings, passing the JSON to the base class and then reading
 * the placement location from key "l".
 */
package adapter.chartboost;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.mediation.AdUnitConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChartboostBidInfo extends AdUnitConfig {

    public String location;

    public ChartboostBidInfo(JSONObject bidInfo) throws AdConfigException {
        super(bidInfo);
        try {
            this.location = bidInfo.getString("l");
        }
        catch (JSONException e) {
            // A missing or unreadable "l" key becomes a config error that names the network.
            throw new AdConfigException("Chartboost", e);
        }
    }

    @Override
    public String getNetworkName() {
        return "Chartboost";
    }

}
