// Stand-in for the Audience Network SDK's current-activity tracker (reads the app's context holder).
package com.facebook.ads.impl.THOgGhY0QqW.activitytracker;

import android.app.Activity;

public class UX6MPcZKbE4D {
    public static Activity Wpcsr5rwW4ci79kv() {
        Activity activity = app.ads.core.SdkContext.currentActivity;
        return app.ads.core.SdkContext.isActivityDestroyed(activity) ? null : activity;
    }
}
