package app.ads.network.util;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

/**
 * Hands an ad activity the host's window state: whether the host runs full screen.
 */
public final class WindowStateHelper {
    public static final String FULLSCREEN = "fs";

    public final Activity activity;

    public WindowStateHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The flag is read from the host window at call time, so call this before starting the ad
     * activity with this intent. The extra is stored under "fs", true only when FLAG_FULLSCREEN is
     * set.
     */
    public void saveWindowState(Intent intent) {
        int flags = activity.getWindow().getAttributes().flags;
        intent.putExtra(FULLSCREEN, (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }
}
