/*
 * Parses the settings for one DoubleClick ad unit from JSON. The base class reads its own fields
 * first, and then the required ad unit id is read from key "aui".
 */
package app.ads.doubleclick;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.mediation.AdUnitConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class DoubleClickAdConfig extends AdUnitConfig {

    public String adUnitId;

    public DoubleClickAdConfig(final JSONObject jsonObject) throws AdConfigException {
        super(jsonObject);
        try {
            this.adUnitId = jsonObject.getString("aui");
        }
        catch (JSONException ex) {
            throw new AdConfigException(getNetworkName(), ex);
        }
    }

    @Override
    public final String getNetworkName() {
        return "DoubleClick";
    }

}
