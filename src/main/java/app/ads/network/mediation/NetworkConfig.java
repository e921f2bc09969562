/*
 * Reads one network's mediation settings from a JSON object into public fields: the consent
 * provider, default and per-format timeouts, per-format lists of adapter names, disabled formats,
 * a cache flag, and an optional expiry and interval. Subclasses supply getNetworkName, which
 * labels a failed parse. After construction, isEnabled and getTimeoutMillis answer per-format
 * questions from the parsed collections.
 */
package app.ads.network.mediation;

import app.ads.network.common.exception.InvalidSettingsException;
import app.ads.sdk.model.format.AdFormat;
import ads.placement.ConsentProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one mediation config object; any missing or mistyped required key fails the whole
 * constructor as InvalidSettingsException carrying getNetworkName().
 */
public abstract class NetworkConfig {

	/**
	 * Seconds per format, from "oto"; formats missing here fall back to defaultTimeout in
	 * getTimeoutMillis.
	 */
	public Map<AdFormat, Integer> formatTimeouts = new HashMap<>();
	public Map<AdFormat, List<String>> formatAdapters = new HashMap<>();
	/**
	 * Filled from "uat"; isEnabled returns false for any format listed here.
	 */
	public List<AdFormat> disabledFormats = new ArrayList<>();
	public ConsentProvider provider;
	/**
	 * Seconds, from the required "to" key.
	 */
	public int defaultTimeout;
	public boolean cacheAllowed;
	/**
	 * Optional "fnfrt"; stays null when the key is absent.
	 */
	public Long expiry = null;
	// Optional "pi": how often, in ms, the priority cap of the network's entries widens
	public Long interval = null;
	
	public NetworkConfig(JSONObject json) throws InvalidSettingsException {
        try {
			provider = ConsentProvider.fromKey(json.getString("ucp"));
            defaultTimeout = json.getInt("to");
            final JSONObject defaultTimeouts = json.getJSONObject("oto");
            final Iterator<String> defaultTimeoutKeys = defaultTimeouts.keys();
            // Keys that AdFormat.fromKey rejects with IllegalStateException are skipped, so an
            // unknown format does not fail the parse, but a non-integer value still throws
            // JSONException.
            while (defaultTimeoutKeys.hasNext()) {
                try {
                    AdFormat format = AdFormat.fromKey(defaultTimeoutKeys.next());
                    formatTimeouts.put(format, defaultTimeouts.getInt(format.key));
                } catch (IllegalStateException e) {
                }
            }
            final JSONObject adapters = json.getJSONObject("nnacl");
            final Iterator<String> adapterKeys = adapters.keys();
            // Unknown format keys are skipped the same way as in the timeout loop above.
            while (adapterKeys.hasNext()) {
                try {
                    AdFormat format = AdFormat.fromKey(adapterKeys.next());
                    List<String> formatAdapter = new ArrayList<>();
                    final JSONArray adapterArray = adapters.getJSONArray(format.key);
                    // Array order is kept, so each list matches the order given in the JSON.
                    for (int i = 0; i < adapterArray.length(); i++) {
                        formatAdapter.add(adapterArray.getString(i));
                    }
                    formatAdapters.put(format, formatAdapter);
                } catch (IllegalStateException e) {
                }
            }
            final JSONArray formats = json.getJSONArray("uat");
            for (int i = 0; i < formats.length(); i++) {
                try {
                    disabledFormats.add(AdFormat.fromKey(formats.getString(i)));
                } catch (IllegalStateException e) {
                }
            }
            // The has() checks keep these two keys optional, unlike the plain get calls, which
            // throw when a key is missing.
            if (json.has("fnfrt")) {
                expiry = json.getLong("fnfrt");
            }
            if (json.has("pi")) {
                interval = json.getLong("pi");
            }
            cacheAllowed = json.getBoolean("bcp");
            // These values are read and thrown away, which still makes the keys required: a
            // missing or mistyped one throws JSONException.
            json.getInt("mnatl");
            json.getBoolean("nve");
            json.getDouble("mpvvi");
        } catch (JSONException e) {
            // getNetworkName() is abstract and called from this constructor, so subclasses must answer it
            // without relying on their own fields, which are not yet set here.
            throw new InvalidSettingsException(getNetworkName(), e);
        }
    }

	public abstract String getNetworkName();
	
	/**
	 * Any format not listed in "uat" counts as enabled, even one with no timeout or adapter entry.
	 */
	public final boolean isEnabled(AdFormat format) {
		return !disabledFormats.contains(format);
	}
	
	/**
	 * With "to" 10 and no entry for the format this returns 10000; with an "oto" entry of 3 it
	 * returns 3000.
	 */
	public final long getTimeoutMillis(AdFormat format) {
		Integer timeout = formatTimeouts.get(format);
		return 1000L * (timeout == null ? defaultTimeout : timeout);
	}

}
