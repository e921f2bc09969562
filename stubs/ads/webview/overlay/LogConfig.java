// Stand-in for AdColony's log levels.
package ads.webview.overlay;

import android.util.Log;

public final class LogConfig {
    public static final LogConfig info = new LogConfig(Log.INFO, "info");
    public static final LogConfig error = new LogConfig(Log.ERROR, "error");
    public static final LogConfig internalError = new LogConfig(Log.ERROR, "internal error");

    public final int level;
    public final String category;

    public LogConfig(int level, String category) {
        this.level = level;
        this.category = category;
    }
}
