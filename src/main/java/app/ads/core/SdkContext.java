/*
 * Holds the SDK's shared context: the latest activity passed to init, and an application context
 * fixed by the first non-null init call.
 */
package app.ads.core;

import android.app.Activity;
import android.content.Context;

public final class SdkContext {
    public static Activity currentActivity;
    public static Context appContext;

    public static synchronized void init(Context context) {
        if (context != null) {
            // A context that is not an Activity leaves currentActivity unchanged.
            if (context instanceof Activity) {
                currentActivity = (Activity) context;
            }
            // Later init calls keep the first application context.
            if (appContext == null) {
                appContext = context.getApplicationContext();
            }
        }
    }

    // True when the activity is finishing or already destroyed; false for null.
    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null || !activity.isFinishing()) {
            return activity != null && activity.isDestroyed();
        }
        return true;
    }
}
