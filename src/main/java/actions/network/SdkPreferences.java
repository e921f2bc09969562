package actions.network;

import android.content.Context;

/**
 * The SDK's preferences, kept in "AIC-prefs".
 */
public final class SdkPreferences {
    /**
     * A key that was never stored gives null.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences("AIC-prefs", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * apply() writes to disk in the background, but a read right after already sees the new value.
     */
    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("AIC-prefs", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
