/*
 * Reads the Google Play services version integer from the app's manifest meta-data and caches it
 * in a static field.
 */
package app.ads.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class PlayServicesVersion {
    public static Integer cachedVersion;

    public static Integer getGooglePlayServicesVersion(Context context) {
        if (cachedVersion == null) {
            Integer result = null;

            // Any failure, such as the package lookup throwing, is logged and leaves the result
            // null.
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo.metaData != null && applicationInfo.metaData.containsKey("com.google.android.gms.version")) {
                    result = applicationInfo.metaData.getInt("com.google.android.gms.version");
                }
            } catch (Throwable th) {
                Logger.log(Logger.LogLevel.ERROR, "PlayServicesHelper.doGetGooglePlayServicesVersion", new Object[]{th});
            }
            // A null result is stored as null, so the next call repeats the lookup.
            cachedVersion = result;
        }
        return cachedVersion;
    }
}
