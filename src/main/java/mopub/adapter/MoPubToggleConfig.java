package mopub.adapter;

import app.ads.network.mediation.NetworkAdConfig;
import app.ads.network.error.common.ConfigParseException;

import org.json.JSONObject;

public final class MoPubToggleConfig extends NetworkAdConfig {
  public boolean enabled;
  
  public MoPubToggleConfig(JSONObject json) throws ConfigParseException {
    super(json);
    // A missing or non-boolean "vtd" value leaves the toggle off instead of failing parsing.
    this.enabled = json.optBoolean("vtd", false);
  }
  
  @Override
  public final String getNetworkName() {
    return "MoPub";
  }
}
