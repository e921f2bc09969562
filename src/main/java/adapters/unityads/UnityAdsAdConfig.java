/*
 * Builds a Unity Ads ad-unit config from JSON, taking the placement ID from key "ii" and turning a
 * missing key into AdConfigException tagged "UnityAds".
 */
package adapters.unityads;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.mediation.AdUnitConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnityAdsAdConfig extends AdUnitConfig {

  public String placementId;

  public UnityAdsAdConfig(JSONObject pJSON) throws AdConfigException {
    // Runs outside the try, so exceptions from the parent constructor propagate unwrapped.
    super(pJSON);
    try {
      placementId = pJSON.getString("ii");
    } catch (JSONException pException) {
      throw new AdConfigException("UnityAds", pException);
    }
  }

  @Override
  public String getNetworkName() {
    return "UnityAds";
  }

}
