/*
 * Turns a network config object into the placement id read from key "p", after the parent handles
 * the shared fields; any JSON read failure surfaces as an AdConfigException labelled "Facebook".
 */
package ads.mediation.facebook.banner;

import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.common.exception.AdConfigException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Facebook ad networking configuration wrapper
 */
public final class FacebookConfig extends AdUnitConfig {

    /** Configuration data */
    public String placementId;

    /**
     * Public constructor
     *
     * @throws AdConfigException
     */
    public FacebookConfig(JSONObject json) throws AdConfigException {
        // The parent constructor must run first and may itself reject the object.
        super(json);

        try {
            // getString throws when "p" is absent, so a config without a placement id fails here.
            this.placementId = json.getString("p");
            if (json.has("nb")) {
                json.getBoolean("nb");
            }
        } catch (JSONException e) {
            throw new AdConfigException("Facebook", e);
        }
    }

    @Override
    public final String getNetworkName() {
        return "Facebook";
    }
}
