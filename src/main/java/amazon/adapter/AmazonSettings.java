package amazon.adapter;

import app.ads.network.mediation.NetworkConfig;

import app.ads.network.common.exception.InvalidSettingsException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Amazon network configuration read from JSON.
 */
public final class AmazonSettings extends NetworkConfig {
    /**
     * Application key read from the "k" field.
     */
    public String appKey;

    /**
     * Constructor. Passes json object into super constructor
     * @param object network configuration
     * @throws InvalidSettingsException if app key is missing
     */
    public AmazonSettings(JSONObject object) throws InvalidSettingsException {
        super(object);

        try {
            // getString throws when "k" is absent, so construction fails rather than leaving
            // appKey null.
            this.appKey = object.getString("k");
        }
        catch(JSONException e) {
            // The cause is wrapped with the network name so the failing network can be identified.
            throw new InvalidSettingsException("Amazon", e);
        }
    }

    @Override
    public String getNetworkName() {
        return "Amazon";
    }
}
