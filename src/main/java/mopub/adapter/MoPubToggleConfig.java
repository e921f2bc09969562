package mopub.adapter;

import app.ads.network.mediation.AdConfig2;
import app.ads.network.common.exception.InvalidSettingsException;

import org.json.JSONObject;

public final class MoPubToggleConfig extends AdConfig2 {
  public boolean enabled;
  
  public MoPubToggleConfig(JSONObject json) throws InvalidSettingsException {
    super(json);
    // A missing or non-boolean "vtd" value leaves the toggle off instead of failing parsing.
    this.enabled = json.optBoolean("vtd", false);
  }
  
  @Override
  public final String getNetworkName() {
    return "MoPub";
  }
}
