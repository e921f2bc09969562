package app.ads.core;

import actions.network.SdkPreferences;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reconciles the in-memory advertising id with the copy persisted under key "ak".
 */
public final class AdIdCache {
    public static String storedId;
    public static boolean enabled;
    public static String advertisingId;

    public static String getAdvertisingId() {
        Context context = owner.appContext;
        // Runs only while enabled and before any stored value is loaded; a differing or absent
        // in-memory id overwrites or removes the persisted one.
        if (storedId == null && enabled) {
            storedId = SdkPreferences.getString(context, "ak");
            if (storedId == null || !storedId.equals(advertisingId)) {
                Object[] logArgs = new Object[]{advertisingId};
                if (advertisingId != null) {
                    SdkPreferences.putString(context, "ak", advertisingId);
                    storedId = advertisingId;
                } else {
                    SharedPreferences mPrefs = context.getSharedPreferences("AIC-prefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mPrefs.edit();
                    editor.remove("ak");
                    editor.apply();
                    storedId = null;
                }
            }
        }

        // The in-memory id wins; the persisted value is only a fallback, and loading it also fills
        // the in-memory id.
        if (advertisingId != null) {
            return advertisingId;
        } else {
            if (storedId == null) {
                storedId = SdkPreferences.getString(context, "ak");
                Object[] logArgs = new Object[]{storedId};
            }

            if (storedId != null) {
                advertisingId = storedId;
                return storedId;
            } else {
                return null;
            }
        }
    }

    /**
     * Clears the persisted id and storedId but leaves advertisingId, so the next read still
     * returns it.
     */
    public static void clearAdvertisingId() {
        Context context = owner.appContext;
        storedId = null;
        SharedPreferences mPrefs = context.getSharedPreferences("AIC-prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.remove("ak");
        editor.apply();
    }
}
