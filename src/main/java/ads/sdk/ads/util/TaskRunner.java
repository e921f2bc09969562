package ads.sdk.ads.util;

import app.ads.core.LoggingRunnable;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs SDK work on the main thread; a failure is logged and reported under the task's name.
 */
public final class TaskRunner {
    public static void post(String name, Runnable task) {
        // A new Handler per call; tasks still run in posting order on the main looper.
        new Handler(Looper.getMainLooper()).post(new LoggingRunnable(task, name));
    }
}
