package ad.banner.core;

import android.content.Context;
import android.os.CountDownTimer;

/**
 * Counts down to a banner's refresh, keeping the time left so a stopped countdown can go on later.
 */
public final class RefreshTimer extends CountDownTimer {
    public interface FinishedListener {
        void onFinished();
    }

    public volatile FinishedListener listener;
    public long remainingMillis;

    public RefreshTimer(Context context, long millis) {
        // Ticks once a second, so remainingMillis can run up to a second behind the real time
        // left.
        super(millis, 1000L);
        this.remainingMillis = millis;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        remainingMillis = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        remainingMillis = 0;
        // Read once into a local, so a listener cleared by another thread between the check and
        // the call is never invoked as null.
        FinishedListener finished = listener;
        if (finished != null) {
            finished.onFinished();
        }
    }
}
