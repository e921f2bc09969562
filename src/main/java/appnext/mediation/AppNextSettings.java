/*
 * Holds an AppNext ad unit's settings, parsed from JSON, with the placement id read from key "p".
 */
package appnext.mediation;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.mediation.AdUnitConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppNextSettings extends AdUnitConfig {

    public String placementId = null;

    public AppNextSettings(JSONObject objSettings) throws AdConfigException {
        super(objSettings);
        try {
            // A missing key makes getString throw JSONException, which is rethrown as
            // AdConfigException tagged with the network name.
            this.placementId = objSettings.getString("p");
        } catch (JSONException e) {
            throw new AdConfigException(this.getNetworkName(), e);
        }
    }

    @Override
    public final String getNetworkName() {
        return "AppNext";
    }

}
