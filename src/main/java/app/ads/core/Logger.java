package app.ads.core;

import android.util.Log;

import java.util.Arrays;

/**
 * The SDK's log: every message goes out under one tag at the level it is given.
 */
public final class Logger {
    public static final String TAG = "BribeTra";

    public enum LogLevel {
        ERROR, WARNING, INFO
    }

    public static void log(LogLevel level, String message, Object... args) {
        // Arguments are appended after a space, not substituted into the message: log(INFO, "a
        // %s", 1) logs "a %s [1]". deepToString also prints nested arrays.
        String text = args == null || args.length == 0 ? message : message + " " + Arrays.deepToString(args);
        switch (level) {
            case ERROR:
                Log.e(TAG, text);
                break;
            case WARNING:
                Log.w(TAG, text);
                break;
            // INFO, and any level added later, goes to Log.i.
            default:
                Log.i(TAG, text);
                break;
        }
    }

    public static void log(LogLevel level, String message, Throwable error) {
        // The trace follows the message on new lines. Passing a Throwable selects this overload
        // over the varargs one.
        log(level, message + "\n" + Log.getStackTraceString(error));
    }
}
