package ad.banner.ad.model.config;

import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.NetworkConfig;
import app.ads.sdk.adapter.NetworkAdapter;

import org.json.JSONObject;

/**
 * One network of a network order: its ad-unit settings from the order ("n" is its name), the
 * network's mediation settings, and the adapter that loads and shows its ad.
 */
public final class AppEntry {
    public final String name;
    /**
     * Starts empty, so lookups such as optString on an entry without options give their defaults.
     */
    public JSONObject options = new JSONObject();
    public NetworkConfig format;
    public NetworkAdapter adapter;
    public AdUnitConfig bidInfo;
    public String placementId;
    public long addedAt;
    public long expiresAt;
    // The entry's priority within its network ("p"), read by the priority cap of ConfigPruner
    public Integer priority;

    public AppEntry(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return name;
    }

    /**
     * An expiry of 0 or less means the entry never expires; otherwise it expires once the clock
     * passes expiresAt, in milliseconds.
     */
    public boolean isExpired() {
        return expiresAt > 0 && System.currentTimeMillis() > expiresAt;
    }
}
