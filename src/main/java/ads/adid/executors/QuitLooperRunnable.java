/*
 * Quits the Looper of whichever thread runs it. If that thread has no Looper, myLooper returns
 * null and run throws.
 */
package ads.adid.executors;

import android.os.Looper;

public final class QuitLooperRunnable implements Runnable {
    @Override
    public final void run() {
        Looper.myLooper().quit();
    }
}
