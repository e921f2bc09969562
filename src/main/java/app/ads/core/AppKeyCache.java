/*
 * Resolves the app key from the in-memory appKey or from the copy persisted under "ak", and keeps
 * the two in step. Both methods read SdkContext.appContext, so SdkContext.init must run first.
 */
package app.ads.core;

import actions.network.SdkPreferences;
import android.content.Context;
import android.content.SharedPreferences;

public final class AppKeyCache {
    public static String storedId;
    public static boolean enabled;
    public static String appKey;

    public static String getAppKey() {
        Context context = SdkContext.appContext;
        // This runs only while enabled and before storedId is loaded. It reconciles the persisted
        // value with appKey: the entry is written when appKey is set and removed when appKey is
        // null.
        if (storedId == null && enabled) {
            storedId = SdkPreferences.getString(context, "ak");
            // A mismatch also covers the case where a value is stored but appKey is null.
            if (storedId == null || !storedId.equals(appKey)) {
                Object[] logArgs = new Object[]{appKey};
                if (appKey != null) {
                    SdkPreferences.putString(context, "ak", appKey);
                    storedId = appKey;
                } else {
                    SharedPreferences mPrefs = context.getSharedPreferences("AIC-prefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mPrefs.edit();
                    editor.remove("ak");
                    editor.apply();
                    storedId = null;
                }
            }
        }

        if (appKey != null) {
            return appKey;
        } else {
            // With no in-memory key, the persisted value is read and adopted as appKey, so later
            // calls return it directly.
            if (storedId == null) {
                storedId = SdkPreferences.getString(context, "ak");
                Object[] logArgs = new Object[]{storedId};
            }

            if (storedId != null) {
                appKey = storedId;
                return storedId;
            } else {
                return null;
            }
        }
    }

    /**
     * Clears the persisted id and storedId but leaves appKey, so the next read still
     * returns it.
     */
    public static void clearAppKey() {
        Context context = SdkContext.appContext;
        storedId = null;
        SharedPreferences mPrefs = context.getSharedPreferences("AIC-prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.remove("ak");
        editor.apply();
    }
}
