package vungle.adapter;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.NetworkConfig;

import org.json.JSONObject;

/**
 * Vungle's mediation settings from the SDK's config: "k" is the Vungle app id; how its ads play:
 * "ar" lets them rotate, "m" mutes them, "bbe" enables the back button at once.
 */
public final class VunglePlacementSettings extends NetworkConfig {
    public String appId;
    public boolean autoRotate;
    public boolean muted;
    public boolean backButtonImmediatelyEnabled;

    /**
     * The base class reads its own fields first; the keys below add Vungle's.
     */
    public VunglePlacementSettings(JSONObject json) throws InvalidSettingsException {
        super(json);
        appId = json.optString("k");
        // The opt getters never throw on a missing key, so an absent flag reads as false.
        autoRotate = json.optBoolean("ar");
        muted = json.optBoolean("m");
        backButtonImmediatelyEnabled = json.optBoolean("bbe");
    }

    @Override
    public String getNetworkName() {
        return "Vungle";
    }
}
