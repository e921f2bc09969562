// Stand-in for the Ogury SDK's error reporter: it logs the error with its code.
package io.presage.core;

import android.util.Log;

public final class ErrorLogger {
    public static void report(Exception e, int code) {
        Log.w("ErrorLogger", "error code " + code, e);
    }
}
