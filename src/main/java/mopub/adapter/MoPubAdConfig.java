/*
 * Parses a MoPub ad unit's JSON settings on top of the shared AdUnitConfig fields. It reads a
 * required ad unit id from "ai" and an optional banner width and height.
 */
package mopub.adapter;

import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.common.exception.AdConfigException;

import org.json.JSONException;
import org.json.JSONObject;

public final class MoPubAdConfig extends AdUnitConfig {
  public String adUnitId;
  
  public Integer height;
  
  public Integer width;
  
  public MoPubAdConfig(JSONObject json) throws AdConfigException {
    super(json);
    try {
      this.adUnitId = json.getString("ai");
      // Width and height are optional and only read when both are present.
      if (json.has("bw") && json.has("bh")) {
        this.width = Integer.valueOf(json.getInt("bw"));
        this.height = Integer.valueOf(json.getInt("bh"));
      } 
      return;
    } catch (JSONException e) {
      // Any missing or mistyped key, such as an absent "ai" or a non-integer "bw", surfaces as an
      // AdConfigException tagged with the network name.
      throw new AdConfigException("MoPub", e);
    } 
  }
  
  @Override
  public final String getNetworkName() {
    return "MoPub";
  }
}
