package app.mediation.ironsource;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.mediation.AdUnitConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ironSource demand-only interstitial from its network-order entry: "i" is the instance id,
 * the optional "pn" the placement name it is shown under.
 */
public final class IronSourceAdConfig extends AdUnitConfig {
    public String instanceId;
    public String placementName;

    public IronSourceAdConfig(JSONObject json) throws AdConfigException {
        super(json);
        try {
            // A missing "i" fails construction with an AdConfigException that names IronSource.
            this.instanceId = json.getString("i");
        } catch (JSONException e) {
            throw new AdConfigException("IronSource", e);
        }
        // Null, not empty, when "pn" is absent.
        this.placementName = json.optString("pn", null);
    }

    @Override
    public String getNetworkName() {
        return "IronSource";
    }
}
