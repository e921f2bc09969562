/*
 * Extends the shared NetworkConfig parsing with one MoPub switch, enabled, read from the optional
 * "vtd" key and false when that key is absent.
 */
package mopub.adapter;

import app.ads.network.mediation.NetworkConfig;
import app.ads.network.common.exception.InvalidSettingsException;

import org.json.JSONObject;

public final class MoPubToggleConfig extends NetworkConfig {
  public boolean enabled;
  
  public MoPubToggleConfig(JSONObject json) throws InvalidSettingsException {
    super(json);
    this.enabled = json.optBoolean("vtd", false);
  }
  
  @Override
  public final String getNetworkName() {
    return "MoPub";
  }
}
