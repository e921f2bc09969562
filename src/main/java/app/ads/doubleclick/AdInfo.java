package app.ads.doubleclick;

import app.ads.app.exception.core.AdConfigException;
import app.ads.network.mediation.AdBidInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdInfo extends AdBidInfo {

    public String adUnitId;

    /**
     * The "aui" key is required and holds the ad unit id passed to the request in load.
     */
    public AdInfo(final JSONObject jsonObject) throws AdConfigException {
        super(jsonObject);
        try {
            this.adUnitId = jsonObject.getString("aui");
        }
        catch (JSONException ex) {
            // A missing or non-string "aui" becomes a config error tagged "AdMob", while
            // getNetworkName reports "DoubleClick".
            throw new AdConfigException("AdMob", ex);
        }
    }

    @Override
    public final String getNetworkName() {
        return "DoubleClick";
    }

}
