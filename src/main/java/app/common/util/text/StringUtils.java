package app.common.util.text;

import app.ads.network.util.manifest.ManifestEditor;

import java.util.Map;

/**
 * Small string builders shared by the SDK's messages and keys.
 */
public final class StringUtils {
    /** Sets the attribute in the map, has the editor check the activity with it, and hands the map on. */
    public static Map<String, String> getActivityEntry(ManifestEditor editor, String activity, Map<String, String> attributes,
            String name, String value) {
        attributes.put(name, value);
        editor.addActivity(activity, attributes);
        return attributes;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** A builder holding the text followed by the separator, ready for the next part. */
    public static StringBuilder appendWithSeparator(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }
}
