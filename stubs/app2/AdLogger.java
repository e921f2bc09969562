// Stand-in for ironSource's logger (its name in these files): writes to the Android log, level 0 as debug.
package app2;

import android.util.Log;

import app.ads.mediation.timeout.logging.LogTags;

public final class AdLogger {
    private static final AdLogger instance = new AdLogger();

    public static AdLogger getInstance() {
        return instance;
    }

    public void log(LogTags.Tag tag, String message, int level) {
        Log.println(level == 0 ? Log.DEBUG : Log.INFO, "IronSource", tag + ": " + message);
    }
}
