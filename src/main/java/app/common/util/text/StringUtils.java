package app.common.util.text;

import app.ads.network.util.manifest.ManifestEditor;

import java.util.HashMap;
import java.util.Map;

/**
 * Small string builders shared by the SDK's messages and keys.
 */
public final class StringUtils {
    public static String concat(String first, String second) {
        return first + second;
    }

    /** A builder holding the text followed by the separator, ready for the next part. */
    public static StringBuilder appendWithSeparator(String text, String separator) {
        // Example: ("a", ", ") gives a builder holding "a, ".
        return new StringBuilder(text).append(separator);
    }

    /** Adds the activity with its attributes; returns a fresh map holding one attribute for the next entry. */
    public static HashMap<String, String> getActivityEntry(ManifestEditor editor, String name, Map<String, String> attributes,
                                                           String key, String value) {
        // The activity is added first. The returned map starts the next entry's attributes and
        // leaves the passed attributes untouched.
        editor.addActivity(name, attributes);
        HashMap<String, String> next = new HashMap<>();
        next.put(key, value);
        return next;
    }
}
