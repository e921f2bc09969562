package ads.video.core.input.touch.gesture;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import ads.video.core.markup.model.AdSize;
import app.ads.network.markup.rtb.InterstitialResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the user's taps on the ad: each tap counts as recent for TOUCH_WINDOW_MS, so that the ad
 * may open a page only right after one. When the markup blocks user access the touches stop here.
 */
public final class TouchGestureDetector implements View.OnTouchListener {
    public static final long TOUCH_WINDOW_MS = 1000L;

    public final List<PendingTask> pendingTasks = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final InterstitialResource bidResource;
    public boolean started = false;

    /** Ends one tap's window. */
    public final class PendingTask implements Runnable {
        @Override
        public void run() {
            synchronized (pendingTasks) {
                pendingTasks.remove(this);
            }
        }
    }

    public TouchGestureDetector(AdSize adSize, InterstitialResource bidResource, ViewGroup adContainer) {
        this.bidResource = bidResource;
    }

    public void start() {
        started = true;
    }

    public void cancel(PendingTask task) {
        handler.removeCallbacks(task);
    }

    public boolean hasRecentTouch() {
        synchronized (pendingTasks) {
            return !pendingTasks.isEmpty();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only a finger lift counts, and only after start(); each lift opens its own window, so
        // overlapping taps stay recent until the last window ends.
        if (started && event.getActionMasked() == MotionEvent.ACTION_UP) {
            PendingTask task = new PendingTask();
            // Every access to the list holds its lock, as in PendingTask.run and hasRecentTouch.
            synchronized (pendingTasks) {
                pendingTasks.add(task);
            }
            handler.postDelayed(task, TOUCH_WINDOW_MS);
        }
        // Returning true consumes the event so the views underneath get no touch; the tap is still
        // recorded first.
        return bidResource.blockUserAccess;
    }
}
