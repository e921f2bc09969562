/*
 * Keeps a banner's auto-refresh countdown running only while the banner is started, attached to a
 * window, online, window-visible and view-visible, and, for a freshly shown banner, viewable
 * enough. startRefreshTimer checks these in order, and each unmet check sets a pending flag. The
 * matching callback (applyWindowVisibility, setViewVisibility, setShown, onAdLoaded or the
 * visibility listener) clears that flag and retries. When the RefreshTimer finishes,
 * onAutoRefreshFinished rechecks viewability and asks the provider to load an ad. Network return
 * triggers showBanner, which swaps in the provider's view and starts a fresh countdown.
 */
package ad.banner.show;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bribetra.sdk.BannerView;
import com.bribetra.sdk.BannerView$Visibility;

import app.ads.core.AdProcessUtils;
import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import ad.banner.core.RefreshTimer;
import app.ads.core.LoggingRunnable;
import app.ads.error.SdkError;
import app.ads.error.UnknownExceptionError;
import ad.model.ActionKinds.ServerConfig;
import app.ads.sdk.model.format.AdFormat;
import ad.banner.show.params.BannerParams;
import ad.banner.show.viewability.ViewabilityTracker;

public final class BannerViewAutoRefreshManager extends BannerDisplay {

    /**
     * Its listener is registered in the constructor and removed in onDestroy; tracking starts only
     * when a viewability wait is needed and is dropped as soon as the banner is reported visible.
     */
    public ViewabilityTracker visibilityTracker = null;

    /**
     * Set when startRefreshTimer finds no network; setShown(true) clears it and retries.
     */
    public boolean pendingTimerOnNetwork = false;
    /**
     * Set when widthDp is not 0, or by showBanner when network or window state blocks the timer;
     * applyWindowVisibility(0) retries.
     */
    public boolean pendingTimerOnWindowVisible = false;
    /**
     * Set when the view itself is not VISIBLE; setViewVisibility(0) retries.
     */
    public boolean pendingTimerOnViewVisible = false;

    /**
     * Set when the view has no window token; onAdLoaded retries.
     */
    public boolean pendingTimerOnWindowAttach = false;
    /**
     * These three viewability waits are all served by viewVisibilityListener, in the order timer
     * start, refresh, show.
     */
    public boolean pendingViewabilityCheck = false;
    public boolean pendingViewabilityRecheck = false;

    /**
     * Holds 0 when nothing is saved, a positive remainder to resume, or -1 after showBanner to
     * force the configured interval and a viewability check; e.g. a 30000 ms timer cancelled with
     * 12000 left restarts at 12000.
     */
    public long remainingRefreshMillis = 0L;

    /**
     * Waits set by showBanner; the retry is posted to the main looper as a ShowBannerTask rather
     * than run inline.
     */
    public boolean pendingShowOnWindowVisible = false;
    public boolean pendingShowOnViewVisible = false;
    public boolean pendingViewabilityOnShow = false;

    /**
     * While false, startRefreshTimer returns without setting any pending flag.
     */
    public boolean started = false;

    /**
     * Published and cleared under the monitor of this, in startRefreshTimer and
     * cancelRefreshTimer.
     */
    public RefreshTimer refreshTimer = null;

    /**
     * Registered with the banner manager in the constructor.
     */
    public NetworkListener networkListener = new NetworkListener() {
        @Override
        public void onNetworkAvailable(boolean p_available) {
            // Network returning triggers a full show attempt, not just a timer restart.
            if (p_available) {
                showBanner(BannerViewAutoRefreshManager.this);
            }
        }

        @Override
        public void onLoadError(boolean p_available, SdkError reason) {
            if (!p_available) {
                return;
            }
            // With network reported available, a NO_INTERNET failure restarts the countdown so
            // another refresh is tried later; other error codes start nothing here.
            if ("NO_INTERNET".equals(reason.errorCode)) {
                startRefreshTimer();
            }
        }

        @Override
        public void onNetworkChanged(boolean p_wifi) {
        }

    };

    /**
     * cancelRefreshTimer clears a timer's listener first, so only a timer that runs to zero
     * reaches this; anything escaping the wrapped call is reported with the provider's ad network.
     */
    public final RefreshTimer.FinishedListener refreshFinishedListener = new RefreshTimer.FinishedListener() {
        @Override
        public void onFinished() {
            try {
                new LoggingRunnable(new Runnable() {
                    @Override
                    public void run() {
                        onAutoRefreshFinished(BannerViewAutoRefreshManager.this);
                    }
                }, "BannerView#OnAutoRefreshTimerFinishedListener.onAutoRefreshFinished").run();
            } catch (Throwable e) {
                Object[] logParams = new Object[]{e};
                ErrorReporter.report("BannerView#OnAutoRefreshTimerFinishedListener.onAutoRefreshFinished", AdFormat.BANNER, provider.getAdNetwork(), true, e);
            }
        }
    };

    public final ViewabilityTracker.VisibilityListener viewVisibilityListener = new ViewabilityTracker.VisibilityListener() {
        @Override
        public void onVisibilityChanged(View p_view, boolean p_visible) {
            try {
                // The tracker may report other tracked views; only this banner counts.
                if (p_view != bannerView) {
                    return;
                }
                if (p_visible) {
                    // Untracking at once means one visible event serves every pending wait, and
                    // several of the flags below can fire from the same event.
                    visibilityTracker.untrack(bannerView);

                    if (pendingViewabilityCheck) {
                        pendingViewabilityCheck = false;
                        startRefreshTimer();
                    }
                    if (pendingViewabilityRecheck) {
                        pendingViewabilityRecheck = false;
                        BannerViewAutoRefreshManager.onAutoRefreshFinished(BannerViewAutoRefreshManager.this);
                    }
                    if (pendingViewabilityOnShow) {
                        pendingViewabilityOnShow = false;
                        BannerViewAutoRefreshManager.showBanner(BannerViewAutoRefreshManager.this);
                    }
                }
            } catch (Throwable e) {
                Object[] logParams = new Object[]{e};
                Logger.log(Logger.LogLevel.ERROR, "BannerViewAutoRefreshManager#VisibilityChangeListener.onVisibilityChanged", logParams);
                ErrorReporter.report("BannerViewAutoRefreshManager#VisibilityChangeListener.onVisibilityChanged", AdFormat.BANNER, e);
            }
        }
    };

    /**
     * Both listeners are field initializers, so they already exist when registered here.
     */
    public BannerViewAutoRefreshManager(BannerView p_bannerView, StateTag p_visibilitySetter, ConfigStore p_configStore, BannerParams p_params, ViewabilityTracker p_visibilityTracker, AdBannerManager p_bannerManager, BannerLoader p_loader) {
        super(p_bannerView, p_visibilitySetter, p_configStore, p_params, p_bannerManager, p_loader);
        this.visibilityTracker = p_visibilityTracker;

        this.visibilityTracker.addListener(this.viewVisibilityListener);
        p_bannerManager.listeners.add(this.networkListener);
    }

    /**
     * Stores the window visibility in widthDp, which startRefreshTimer and showBanner compare with
     * 0 (View.VISIBLE).
     */
    public final void applyWindowVisibility(int p_windowVisibility) {
        this.widthDp = p_windowVisibility;

        if (this.widthDp == 0) {
            if (this.pendingTimerOnWindowVisible) {
                this.pendingTimerOnWindowVisible = false;
                startRefreshTimer();
            }
            if (this.pendingShowOnWindowVisible) {
                this.pendingShowOnWindowVisible = false;
                (new Handler(Looper.getMainLooper())).post(new ShowBannerTask(this));
            }
        } else {
            // Pausing saves the remaining time; the following startRefreshTimer then records
            // pendingTimerOnWindowVisible and waits for visibility.
            this.cancelRefreshTimer();
            this.startRefreshTimer();
        }
    }

    @Override
    public final void onPause() {
        // Cancelling saves the remainder; the restart resumes it at once if every check still
        // holds, or leaves a pending flag for the check now failing.
        this.cancelRefreshTimer();
        this.startRefreshTimer();
    }

    /**
     * Starts the auto-refresh timer; if a precondition is not met yet, flags it so the
     * matching callback retries later.
     */
    public final void startRefreshTimer() {
        // Used for the viewability ratio; the interval is read again further down.
        ServerConfig config = this.sizeConfig.getValue(true, true);

        // Each failed precondition below sets exactly one pending flag and returns; the callback
        // for that condition clears the flag and calls startRefreshTimer again, so order decides which wait
        // happens first.
        if (!this.started) {
            return;
        }
        if (this.bannerView.getWindowToken() == null) {
            this.pendingTimerOnWindowAttach = true;
            return;
        }
        if (!AdProcessUtils.isNetworkAvailable(this.bannerView.getContext())) {
            this.pendingTimerOnNetwork = true;
            return;
        }
        if (this.widthDp != 0) {
            this.pendingTimerOnWindowVisible = true;
            return;
        }
        if (this.bannerView.getVisibility() != View.VISIBLE) {
            this.pendingTimerOnViewVisible = true;
            return;
        }
        // Viewability gates only a fresh countdown after a new banner (-1); a saved remainder or 0
        // skips it.
        if (this.remainingRefreshMillis == -1L && !this.isViewableEnough(config)) {
            this.pendingViewabilityCheck = true;
            this.visibilityTracker.track(this.bannerView, config.viewableRatio);
            return;
        }
        long remainingRefreshMillisFinal;
        // E.g. remainder 12000 gives 12000; -1 or 0 gives refreshIntervalMs. A result of 0 or less
        // starts no timer and sets no flag.
        if (this.remainingRefreshMillis > 0L) {
            remainingRefreshMillisFinal = this.remainingRefreshMillis;
        } else {
            remainingRefreshMillisFinal = sizeConfig.getValue(true, true).refreshIntervalMs;
        }
        if (remainingRefreshMillisFinal > 0L) {
            Object[] logParams = new Object[]{remainingRefreshMillisFinal};
            // A running timer is replaced by the new one, never left to refresh as well.
            this.cancelRefreshTimer();
            RefreshTimer refreshTimerLocal = new RefreshTimer(this.bannerView.getContext(), remainingRefreshMillisFinal);
            refreshTimerLocal.listener = this.refreshFinishedListener;
            refreshTimerLocal.start();
            // The timer is started before it is published; cancelRefreshTimer compares against
            // this field under the same lock.
            synchronized (this) {
                this.refreshTimer = refreshTimerLocal;
            }
        }
    }

    /**
     * Ratios at or below 0.1 count as viewable without measuring, e.g. 0.05 returns true; 0.5 is
     * measured by ViewabilityTracker.isViewable with a new Rect.
     */
    public final boolean isViewableEnough(ServerConfig config) {
        if (config.viewableRatio.doubleValue() <= 0.1D) {
            return true;
        } else {
            return ViewabilityTracker.isViewable(this.bannerView, config.viewableRatio.doubleValue(), new Rect());
        }
    }

    @Override
    public final void onDestroy() {
        // The cancel below still saves the remainder, as any cancel does.
        this.visibilityTracker.untrack(this.bannerView);
        this.visibilityTracker.removeListener(this.viewVisibilityListener);
        this.cancelRefreshTimer();
    }

    @Override
    public final void onAdLoaded() {
        if (this.pendingTimerOnWindowAttach) {
            this.pendingTimerOnWindowAttach = false;
            this.startRefreshTimer();
        }
    }

    /**
     * Stops the running refresh timer and keeps its remaining time for the next start.
     */
    public final void cancelRefreshTimer() {
        // A local copy keeps the null check and the later steps on the same timer.
        RefreshTimer refreshTimerLocal = this.refreshTimer;

        if (refreshTimerLocal == null) {
            return;
        }

        // The remainder is saved before cancelling so the next startRefreshTimer continues the same
        // countdown rather than restarting it.
        this.remainingRefreshMillis = refreshTimerLocal.remainingMillis;
        Object[] logParams = new Object[]{this.remainingRefreshMillis};
        // Cleared before cancel so refreshFinishedListener never runs for this timer.
        refreshTimerLocal.listener = null;
        refreshTimerLocal.cancel();
        synchronized (this) {
            // Clears the field only if no other timer was published in the meantime.
            if (refreshTimerLocal == this.refreshTimer) {
                this.refreshTimer = null;
            }
        }
    }

    @Override
    public final void setViewVisibility(int p_viewVisibility) {
        // The base class is updated first, before any retry reads the view state.
        super.setViewVisibility(p_viewVisibility);

        // 0 is View.VISIBLE; any other value pauses the countdown, saving its remainder.
        if (p_viewVisibility == 0) {
            if (this.pendingTimerOnViewVisible) {
                this.pendingTimerOnViewVisible = false;
                this.startRefreshTimer();
            }
            if (this.pendingShowOnViewVisible) {
                this.pendingShowOnViewVisible = false;
                (new Handler(Looper.getMainLooper())).post(new ShowBannerTask(this));
            }
        } else {
            this.cancelRefreshTimer();
            this.startRefreshTimer();
        }
    }

    @Override
    public final void setShown(boolean p_visible) {
        // Hiding pauses the same way; showing only retries a wait on the network.
        if (!p_visible) {
            this.cancelRefreshTimer();
            this.startRefreshTimer();
        } else if (this.pendingTimerOnNetwork) {
            this.pendingTimerOnNetwork = false;
            this.startRefreshTimer();
        }
    }

    /**
     * If the provider is destroyed nothing happens; if not viewable enough,
     * pendingViewabilityRecheck makes the listener call back here later. SdkError is dropped
     * silently, and no new timer starts here.
     */
    public static void onAutoRefreshFinished(BannerViewAutoRefreshManager manager) {
        try {
            ServerConfig config = manager.sizeConfig.getValue(true, true);
            if (manager.provider.destroyed) {
                return;
            }

            if (!manager.isViewableEnough(config)) {
                manager.pendingViewabilityRecheck = true;
                manager.visibilityTracker.track(manager.bannerView, config.viewableRatio);
                return;
            }
            manager.provider.loadAd();
        } catch (SdkError e) {
            // ignore
        } catch (Throwable e) {
            Object[] logParams = new Object[]{e};
            ErrorReporter.report("BannerView#OnAutoRefreshTimerFinishedListener.onAutoRefreshFinished", AdFormat.BANNER, manager.provider.getAdNetwork(), true, e);
        }
    }

    /**
     * Checks run destroyed, window, view, viewability; each unmet wait sets its own flag and
     * returns without error. Then the banner is validated, its children replaced by the provider's
     * view at index 0, the network name stored in label and the holder marked shown.
     */
    public static void showBanner(BannerViewAutoRefreshManager manager) {
        SdkError error = null;
        ServerConfig config = manager.sizeConfig.getValue(true, true);
        try {
            if (manager.provider.destroyed) {
                return;
            }
            if (manager.widthDp != 0) {
                manager.pendingShowOnWindowVisible = true;
                return;
            }
            if (manager.bannerView.getVisibility() != View.VISIBLE) {
                manager.pendingShowOnViewVisible = true;
                return;
            }
            if (!manager.isViewableEnough(config)) {
                manager.pendingViewabilityOnShow = true;
                manager.visibilityTracker.track(manager.bannerView, config.viewableRatio);
                return;
            }
            manager.validate();

            manager.bannerView.removeAllViewsInLayout();
            View adContentView = manager.provider.createBannerView();

            manager.bannerView.addView(adContentView, 0, manager.createLayoutParams(adContentView));
            manager.label = manager.provider.currentNetworkName;
            manager.bannerHolder.setBannerShown(true);

            // Set to -1 so the next startRefreshTimer starts a fresh timer from the configured refreshMillis
            // and requires viewability first, instead of resuming the previous banner's remainder.
            manager.remainingRefreshMillis = -1L;

            // The timer starts only when network and view state allow it; otherwise it waits on
            // pendingTimerOnWindowVisible.
            if (AdProcessUtils.isNetworkAvailable(manager.bannerView.getContext()) && manager.widthDp == 0) {
                manager.startRefreshTimer();
            } else {
                manager.pendingTimerOnWindowVisible = true;
            }
        } catch (SdkError e) {
            error = e;
        } catch (Throwable e) {
            error = new UnknownExceptionError(e);

            ErrorReporter.report("BannerView.show", AdFormat.BANNER, e);
        }
        // Only failures from the show steps get here; a destroyed provider returns with no error.
        // The owner is hidden with 8 (View.GONE) and onShowError receives the error.
        if (error != null) {
            ((BannerView$Visibility) manager.owner).applyVisibility(Integer.valueOf(8), true);
            manager.onShowError(error);
        }
    }

}
