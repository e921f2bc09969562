package adapters.unityads;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.NetworkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnityAdsConfig extends NetworkConfig {

  public String gameId;

  public UnityAdsConfig(JSONObject pJSON) throws InvalidSettingsException {
    super(pJSON);
    try {
      // A missing "k" key aborts loading with InvalidSettingsException, so gameId is never null after
      // construction.
      gameId = pJSON.getString("k");
    } catch (JSONException pException) {
      throw new InvalidSettingsException("UnityAds", pException);
    }
  }

  @Override
  public String getNetworkName() {
    return "UnityAds";
  }

}
