// Stand-in for AdColony's logger: writes to the Android log.
package ads.webview.overlay;

import android.util.Log;

public final class AdLogger {
    public static void log(int type, int level, String message, String category) {
        Log.println(level, "AdColony", category + ": " + message);
    }
}
