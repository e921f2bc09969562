package app.common.util.text;

/**
 * Small string builders shared by the SDK's messages and keys.
 */
public final class StringUtils {
    public static String concat(String first, String second) {
        return first + second;
    }

    /** A builder holding the text followed by the separator, ready for the next part. */
    public static StringBuilder appendWithSeparator(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }
}
