package app.shared.network.util;

import app.ads.network.util.manifest.ManifestEditor;

import java.util.HashMap;

/**
 * Helpers for a network's manifest check.
 */
public final class ManifestUtils {
    /**
     * Adds the activity with its attributes and hands back the attributes of the next activity,
     * starting with the given one.
     */
    public static HashMap<String, String> addActivityAttributes(ManifestEditor editor, String activity,
            HashMap<String, String> attributes, String nextKey, String nextValue) {
        // The activity is added with the caller's map as given; the returned map is new and holds
        // only nextKey.
        editor.addActivity(activity, attributes);
        HashMap<String, String> next = new HashMap<>();
        next.put(nextKey, nextValue);
        return next;
    }
}
