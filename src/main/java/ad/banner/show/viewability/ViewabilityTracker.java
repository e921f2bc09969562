package ad.banner.show.viewability;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Watches views until enough of their area is on screen, then tells its listeners.
 */
public final class ViewabilityTracker {
    public interface VisibilityListener {
        void onVisibilityChanged(View view, boolean visible);
    }

    /**
     * The check runs every 250 ms while at least one view is tracked.
     */
    public static final long CHECK_INTERVAL_MS = 250L;

    public final Map<View, Double> tracked = new HashMap<>();
    public final Set<VisibilityListener> listeners = new HashSet<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable check = new Runnable() {
        @Override
        public void run() {
            // Copies are iterated, so listeners may track, untrack or change listeners during the
            // callbacks.
            for (Map.Entry<View, Double> entry : new HashMap<>(tracked).entrySet()) {
                // A view that stays viewable is reported again on every check until it is
                // untracked.
                if (isViewable(entry.getKey(), entry.getValue(), new Rect())) {
                    for (VisibilityListener listener : new HashSet<>(listeners)) {
                        listener.onVisibilityChanged(entry.getKey(), true);
                    }
                }
            }
            // The loop stops rescheduling itself once nothing is tracked.
            if (!tracked.isEmpty()) {
                handler.postDelayed(this, CHECK_INTERVAL_MS);
            }
        }
    };

    /** The share of the view's area on screen is at least the ratio. */
    public static boolean isViewable(View view, double ratio, Rect visible) {
        // The area is computed as a long so width times height cannot overflow an int. Example: a
        // 320 by 50 view has an area of 16000, so ratio 0.5 needs at least 8000 visible pixels.
        long area = (long) view.getWidth() * view.getHeight();
        // A view with zero area is never viewable, even with ratio 0.
        return view.isShown() && area > 0 && view.getGlobalVisibleRect(visible)
                && (long) visible.width() * visible.height() >= ratio * area;
    }

    public void track(View view, Double ratio) {
        // Only the first tracked view starts the loop. Tracking a view again only replaces its
        // ratio. Call this from the main thread, where the check reads the maps without locking.
        boolean idle = tracked.isEmpty();
        tracked.put(view, ratio);
        if (idle) {
            handler.postDelayed(check, CHECK_INTERVAL_MS);
        }
    }

    /**
     * The loop is cancelled when the last view leaves. Call this from the main thread.
     */
    public void untrack(View view) {
        tracked.remove(view);
        if (tracked.isEmpty()) {
            handler.removeCallbacks(check);
        }
    }

    public void addListener(VisibilityListener listener) {
        listeners.add(listener);
    }

    public void removeListener(VisibilityListener listener) {
        listeners.remove(listener);
    }
}
