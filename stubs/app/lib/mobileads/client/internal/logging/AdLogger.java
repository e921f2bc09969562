// Stand-in for Google Mobile Ads (play-services-ads): its internal error log.
package app.lib.mobileads.client.internal.logging;

import android.util.Log;

public final class AdLogger {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
