/*
 * Adds an optional ad unit id, read after the base class parses the same JSON, and names the
 * network that configuration errors report.
 */
package ogury.interstitial;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.mediation.AdUnitConfig;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess") public final class OguryConfig extends AdUnitConfig {

    public String adUnitId = null;

    public OguryConfig(final JSONObject pO) throws AdConfigException {
        super(pO);
        try {
            // A missing key leaves adUnitId null, and load() then builds the interstitial without
            // an AdConfig.
            if (pO.has("aui")) {
                adUnitId = pO.getString("aui");
            }
        } catch (final JSONException e) {
            throw new AdConfigException(getNetworkName(), e);
        }
    }

    @Override public String getNetworkName() {
        return "Ogury";
    }

}
