/*
 * Turns an ad unit's JSON object into AerServ settings after the base config has read it. Any
 * JSONException is rethrown as AdConfigException tagged "AerServ".
 */
package mediation.aerserv;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.mediation.AdUnitConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class AerServAdConfig extends AdUnitConfig {
    public String placementId;
    public Integer backButtonTimeout;
    public Boolean backButtonEnabled;
    public Boolean useHeaderBidding;

    public AerServAdConfig(JSONObject jsonObject) throws AdConfigException {
        super(jsonObject);
        try {
            // The placement under "p" is required, and getString throws when it is missing.
            this.placementId = jsonObject.getString("p");
            // Optional keys are read only when present, so an absent key leaves its field null,
            // while a present key of the wrong type still throws.
            if (jsonObject.has("ebb")) {
                this.backButtonEnabled = jsonObject.getBoolean("ebb");
            }
            if (jsonObject.has("bbt")) {
                this.backButtonTimeout = jsonObject.getInt("bbt");
            }
            if (jsonObject.has("uhb")) {
                this.useHeaderBidding = jsonObject.getBoolean("uhb");
            }
        }
        catch (JSONException exception){
            throw new AdConfigException("AerServ",exception);
        }
    }
    @Override
    public final String getNetworkName() {
        return "AerServ";
    }
}
