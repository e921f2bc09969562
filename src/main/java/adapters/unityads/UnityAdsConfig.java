package adapters.unityads;

import app.ads.network.common.exception.AdLoadException2;
import app.ads.network.mediation.NetworkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnityAdsConfig extends NetworkConfig {

  public String gameId;

  public UnityAdsConfig(JSONObject pJSON) throws AdLoadException2 {
    super(pJSON);
    try {
      // A missing "k" key aborts loading with AdLoadException2, so gameId is never null after
      // construction.
      gameId = pJSON.getString("k");
    } catch (JSONException pException) {
      throw new AdLoadException2("UnityAds", pException);
    }
  }

  @Override
  public String getNetworkName() {
    return "UnityAds";
  }

}
