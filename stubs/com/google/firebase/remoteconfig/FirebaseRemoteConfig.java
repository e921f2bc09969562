// Stand-in for Firebase Remote Config: the defaults the app ships, overridden by the values published
// (fetched) for it; a key with neither reads as "".
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    public static FirebaseRemoteConfig instance;
    public final Map<String, String> defaults = new HashMap<>();
    /** The values published for the app; they win over the defaults. */
    public final Map<String, String> fetched = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Applies at once and returns nothing, where the real call returns a Task.
     */
    public void setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public String getString(String key) {
        String value = fetched.containsKey(key) ? fetched.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }
}
