/*
 * Reads network-wide DoubleClick settings from JSON. The flags under "dff" and "cdt" are required,
 * while the mute flag "m" and volume "v" are optional. Any JSONException is rethrown as
 * InvalidSettingsException naming the network.
 */
package app.ads.doubleclick;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.NetworkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class DoubleClickConfig extends NetworkConfig {

    public Boolean dffEnabled;
    public Boolean cdtEnabled;
    public Boolean muted;
    public Float volume;

    public DoubleClickConfig(final JSONObject jsonObject) throws InvalidSettingsException {
        super(jsonObject);
        try {
            this.dffEnabled = jsonObject.getBoolean("dff");
            this.cdtEnabled = jsonObject.getBoolean("cdt");

            // When an optional key is absent, muted or volume stays null, so unset stays distinct
            // from false or zero.
            if (jsonObject.has("m")) {
                this.muted = jsonObject.getBoolean("m");
            }
            if (jsonObject.has("v")) {
                // The volume is read as a double and narrowed to float.
                this.volume = (float)jsonObject.getDouble("v");
            }
        }
        catch (JSONException ex) {
            throw new InvalidSettingsException("DoubleClick", ex);
        }
    }

    @Override
    public final String getNetworkName() {
        return "DoubleClick";
    }

}
