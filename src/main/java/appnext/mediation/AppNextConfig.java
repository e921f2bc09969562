package appnext.mediation;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.network.mediation.NetworkConfig;

import org.json.JSONObject;

/**
 * AppNext's mediation settings from the SDK's config, shared by all its ads: "m" mutes them,
 * "ap" plays their videos by itself (default on), "ct" is the creative type (default "managed")
 * and "vl" the banners' video length in seconds (default "15").
 */
public final class AppNextConfig extends NetworkConfig {
    public static final class CreativeConfig {
        public String creativeType;
    }

    public static final class VideoConfig {
        public String videoLength;
    }

    public boolean mute;
    public boolean autoPlay;
    public final CreativeConfig creativeConfig = new CreativeConfig();
    public final VideoConfig videoConfig = new VideoConfig();

    public AppNextConfig(JSONObject json) throws InvalidSettingsException {
        super(json);
        // A missing "m" leaves sound on, and a missing "ap" still plays videos by themselves.
        mute = json.optBoolean("m");
        autoPlay = json.optBoolean("ap", true);
        // Both values stay text, so "vl" is not checked for being a number here.
        creativeConfig.creativeType = json.optString("ct", "managed");
        videoConfig.videoLength = json.optString("vl", "15");
    }

    @Override
    public String getNetworkName() {
        return "AppNext";
    }
}
