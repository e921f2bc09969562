package app.ads.sdk.core;

import android.os.Handler;
import android.os.Looper;

import app.ads.core.Logger;

/**
 * Runs a task on the UI thread; a throw is logged under the caller's tag.
 */
public final class UiThreadDispatcher {
    /**
     * Always posts, even when called on the main thread, so the task runs later and never inline.
     */
    public static void dispatch(final String tag, final Runnable task) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable t) {
                    // Errors are caught too, so nothing the task throws reaches the main looper.
                    Logger.log(Logger.LogLevel.ERROR, tag, t);
                }
            }
        });
    }
}
