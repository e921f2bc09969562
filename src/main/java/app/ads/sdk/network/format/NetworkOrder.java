package app.ads.sdk.network.format;

import ad.banner.ad.model.config.AppEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A network order as the SDK's server sends it and the order cache keeps it: the networks of the
 * waterfall in order, each with its ad-unit settings. A built-in fallback order is not cached.
 */
public final class NetworkOrder {
    public String requestId;
    public int timeout;
    public boolean completed;
    public long createdAt = System.currentTimeMillis();
    public List<AppEntry> networks = new ArrayList<>();
    public boolean skipCache;

    /**
     * skipCache is not written, so a restored order always has it false. Each network is written
     * as its options object, from which fromJson reads the name under "n".
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JSONArray entries = new JSONArray();
        for (AppEntry entry : networks) {
            entries.put(entry.options);
        }
        try {
            json.put("rid", requestId);
            json.put("to", timeout);
            json.put("c", completed);
            json.put("ca", createdAt);
            json.put("n", entries);
        } catch (JSONException e) {
            // only non-finite numbers fail, and these are none
        }
        return json;
    }

    public static NetworkOrder fromJson(JSONObject json) throws JSONException {
        NetworkOrder order = new NetworkOrder();
        // Missing keys fall back: requestId to null, timeout to 0, completed to false, createdAt
        // to the time of parsing.
        order.requestId = json.optString("rid", null);
        order.timeout = json.optInt("to");
        order.completed = json.optBoolean("c");
        order.createdAt = json.optLong("ca", order.createdAt);
        // "n" is required; a missing list, or a network without a string "n", throws
        // JSONException.
        JSONArray entries = json.getJSONArray("n");
        for (int i = 0; i < entries.length(); i++) {
            JSONObject options = entries.getJSONObject(i);
            AppEntry entry = new AppEntry(options.getString("n"));
            entry.options = options;
            // Networks such as Facebook name their placement "p" too: only a number is a priority
            entry.priority = options.opt("p") instanceof Number ? options.getInt("p") : null;
            order.networks.add(entry);
        }
        return order;
    }
}
