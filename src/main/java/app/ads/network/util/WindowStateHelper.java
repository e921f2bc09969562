package app.ads.network.util;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

/**
 * Carries the calling activity's full-screen state in the intent of the activity it starts, which
 * takes it on.
 */
public final class WindowStateHelper {
    public static final String FULLSCREEN = "fullscreen";

    public final Activity activity;

    public WindowStateHelper(Activity activity) {
        this.activity = activity;
    }

    public void saveWindowState(Intent intent) {
        int flags = activity.getWindow().getAttributes().flags;
        intent.putExtra(FULLSCREEN, (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }
}
