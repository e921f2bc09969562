package ad.banner.show;

import android.os.Handler;
import android.os.Looper;

/**
 * Loads again after a waterfall in which no network filled, once the config's retry delay has
 * passed; a delay of 0 means no retry.
 */
public final class BannerReloader {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Runnable reload, long delayMs) {
        // Any earlier retry is dropped, so at most one is ever pending.
        handler.removeCallbacksAndMessages(null);
        if (delayMs > 0) {
            handler.postDelayed(reload, delayMs);
        }
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
