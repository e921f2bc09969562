package app.ads.sdk.network.format;

import org.json.JSONObject;

/**
 * A cached result: its JSON form, and whether it may be cached at all.
 */
public final class AdResult {
    public final JSONObject data;
    public boolean skipCache;

    public AdResult(JSONObject data) {
        this.data = data;
    }

    public JSONObject toJson() {
        return data;
    }

    public static AdResult fromJson(JSONObject json) {
        return new AdResult(json);
    }
}
