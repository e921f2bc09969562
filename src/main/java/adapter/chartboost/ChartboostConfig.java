package adapter.chartboost;

import app.ads.network.common.exception.NetworkConfigException;
import app.ads.network.mediation.AdNetworkConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chartboost credentials read from the network config JSON; both keys are required.
 */
public final class ChartboostConfig extends AdNetworkConfig {

    public String appId;
    public String appSignature;

    public ChartboostConfig(JSONObject config) throws NetworkConfigException {
        super(config);
        try {
            this.appId = config.getString("k");
            this.appSignature = config.getString("s");
        }
        catch (JSONException e) {
            throw new NetworkConfigException("Chartboost", e);
        }
    }

    @Override
    public String getName() {
        return "Chartboost";
    }

}
