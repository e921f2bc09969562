package app.ads.sdk.show;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import ad.banner.ad.model.config.AppEntry;
import ad.banner.show.LoadState;
import ad.banner.show.LoaderTimer;
import ad.banner.show.NetworkOrderLoader;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.model.format.AdFormatEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs a one-second timer on the main thread that drives the current loader and times out networks
 * still waiting for a load event.
 */
public final class NetworkOrderLoaderTimer implements LoaderTimer {
    // Loader driven by the timer ticks
    public Loader current;

    /**
     * Created and cleared only on the main looper, by the tasks that start and stop post.
     */
    public Timer timer;
    public LoaderTimer.TimeoutTarget marker;
    // Last tick seen on the timed loader
    public long lastTick;
    // Contains network waiting for loading events to occur.
    public final class Pending
    {
        // Network to wait the event on
        public AppEntry network;
        // Absolute time in milliseconds after which the network times out
        public long deadline;
    }

    /**
     * Shared between the main-thread ticks and callers of add and remove, so it is touched only
     * under lock.
     */
    public List<Pending> pending = new ArrayList<>();

    public final class Timer extends CountDownTimer {

        public Timer()  {
            // Long.MAX_VALUE keeps the countdown running until cancelled, so onFinish is never
            // reached in practice; ticks arrive every 1000 ms.
            super(Long.MAX_VALUE, 1000L);
        }

        @Override
        public void onTick(long notUsed) {
            // Any exception here, including a failed cast of the current loader, is logged and
            // reported so the timer keeps ticking.
            try {
                // Process new queue items
                ((NetworkOrderLoader)current).processPendingTasks();
                // Advance the timed loader when its tick has changed
                final TimedLoader t = (TimedLoader)current;
                // The loader is advanced only when its tick differs from the last one seen, so
                // repeated timer ticks do nothing until the loader moves on.
                final boolean tickChanged = (t.getTick() != lastTick);
                if (tickChanged)
                {
                    ((TimedLoader)current).advance();

                    // Read after advance, so the recorded tick is the one the loader moved to.
                    lastTick = ((TimedLoader)current).getTick();
                }
                // Time out the networks whose deadline has passed.

                expire(NetworkOrderLoaderTimer.this);
            }
            catch (Throwable e) {
                Logger.log(Logger.LogLevel.ERROR, "NetworkOrderLoaderTimerAndroidImpl#NetworkOrderLoaderTimerInternalCountDown.onTick", e);
                ErrorReporter.report("NetworkOrderLoaderTimerAndroidImpl#NetworkOrderLoaderTimerInternalCountDown.onTick", format, kind, e);
            }
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * This monitor is separate from the one start and stop use, so list work never waits on them.
     */
    public Object lock = new Object();

    public AdFormat format;
    public AdFormatEntry kind;

    /**
     * Within this class, format and kind only label error reports.
     */
    public NetworkOrderLoaderTimer(AdFormat format, AdFormatEntry kind) {
        this.format = format;
        this.kind = kind;
    }

    /**
     * Returns once the cancel is posted; a tick already queued may still run after stop returns.
     */
    public final synchronized void stop() {
        // Cancellation is posted to the main looper, where start creates the timer, so both
        // touch the timer field on one thread.
        // Posted even when no timer exists yet, so a start posted earlier has created it by then.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked here because the timer may be missing or already cleared by the
                    // time the posted task runs.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
                catch (Throwable e) {
                    Logger.log(Logger.LogLevel.ERROR, "NetworkOrderLoaderTimerAndroidImpl.stop", e);
                    ErrorReporter.report("NetworkOrderLoaderTimerAndroidImpl.stop", format, kind, e);
                }
            }
        });
    }

    /**
     * Returns before the timer exists; ticks begin only once the posted task has run.
     */
    public final synchronized void start() {
        // A timer created before an earlier one is stopped replaces the field, and the earlier one
        // keeps ticking.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    timer = new Timer();
                    timer.start();
                }
                catch (Throwable e) {
                    Logger.log(Logger.LogLevel.ERROR, "NetworkOrderLoaderTimerAndroidImpl.start", e);
                    ErrorReporter.report("NetworkOrderLoaderTimerAndroidImpl.start", format, kind, e);
                }
            }
        });
    }

    /**
     * delay is in milliseconds. The same network may be queued more than once, each entry with its
     * own deadline. Deadlines follow the wall clock, so a clock change moves them.
     */
    public final void add(AppEntry ad_network, long delay) {
        synchronized (lock) {
            final Pending pn = new Pending();
            pn.network = ad_network;
            // Deadline is absolute wall-clock time, e.g. now = 10000 ms with delay 3000 gives
            // 13000.
            pn.deadline = System.currentTimeMillis() + delay;
            pending.add(pn);
        }
    }

    /**
     * A network that is not queued is ignored.
     */
    public final void remove(AppEntry ad_network) {
        synchronized (lock) {
            final Iterator<Pending> it = pending.iterator();
            while (it.hasNext()) {
                final Pending pn = it.next();
                // Compares by identity and removes only the first match, so a network added twice
                // needs two removals.
                if (pn.network == ad_network) {
                    it.remove();
                    break;
                }
            }
        }
    }

    // Reports a timeout for every pending network whose deadline has passed
    public static void expire(NetworkOrderLoaderTimer ls) {
        // Expired networks are collected under the lock but reported after it is released, so
        // result callbacks never run while holding the lock.
        final List<AppEntry> expired = new ArrayList<>();
        // Find out which networks have been expired and remove them from the queue
        synchronized (ls.lock) {
            // Read once, so every entry in this pass is judged against the same instant.
            final long current_time = System.currentTimeMillis();
            final Iterator<Pending> it = ls.pending.iterator();
            while (it.hasNext()) {
                final Pending pn = it.next();
                // Strict comparison: a network whose deadline equals the current time waits one
                // more tick.
                if (pn.deadline < current_time) {
                    expired.add(pn.network);
                    it.remove();
                }
            }
        }
        // Expired networks are settled in the order they were added, each through its loader's
        // onResult with TIMEOUT.
        for (AppEntry n: expired) {
            // Requires marker to be a TimedLoaderMarker; otherwise the cast fails and onTick
            // reports the error.
            final TimedLoaderMarker timedMarker = (TimedLoaderMarker) ls.marker;
            final NetworkLoadResult result = timedMarker.timedLoader.resultFor(n);
            result.setOutcome(LoadState.TIMEOUT);
            timedMarker.timedLoader.onResult(n, result.getResult());
        }
    }
}
