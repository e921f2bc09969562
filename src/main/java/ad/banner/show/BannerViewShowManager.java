package ad.banner.show;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bribetra.sdk.BannerView;
import com.bribetra.sdk.BannerView$Visibility;

import ad.banner.show.params.BannerParams;
import app.ads.core.ErrorReporter;
import app.ads.error.SdkError;
import app.ads.error.UnknownExceptionError;
import app.ads.sdk.model.format.AdFormat;

public final class BannerViewShowManager extends BannerDisplay {
    public boolean awaitingVisible = true;
    public boolean awaitingLayout = false;
    public BannerViewAutoRefreshManager refreshManager;
    public VisibilityListener listener = new VisibilityListener() {
        @Override
        public final void onVisibilityChanged(boolean aIsVisible) {
            // When visibility is lost, the owner is reset to viewVisibility, or 0 when none is set, and
            // the show is tried again.
            if (!aIsVisible) {
                ((BannerView$Visibility) owner).applyVisibility(null, true);
                if (viewVisibility != null) {
                    ((BannerView$Visibility) owner).applyVisibility(viewVisibility, false);
                } else {
                    ((BannerView$Visibility) owner).applyVisibility(0, false);
                }
                showBanner(BannerViewShowManager.this);
            }
        }

        @Override
        public final void onWindowChanged(boolean aIsAttachedToWindow) {
        }

        @Override
        public final void onVisibilityError(boolean aIsVisible, SdkError error) {
        }

    };

    public BannerViewShowManager(
            BannerView bannerView,
            StateTag visibilitySetter,
            ConfigStore configStore,
            BannerParams params,
            AdBannerManager bannerManager,
            BannerLoader loader,
            BannerViewAutoRefreshManager refreshManager
    ) {
        super(bannerView, visibilitySetter, configStore, params, bannerManager, loader);
        this.refreshManager = refreshManager;
        // Registered on the bannerManager so visibility changes reach this manager.
        bannerManager.listeners.add(this.listener);

    }

    @Override
    public final void onResume() {
        // si awaitingLayout, alors lancer le show
        if (this.awaitingLayout) {
            this.awaitingLayout = false;
            // The show runs through the main looper, so it happens on the UI thread after the
            // current call returns.
            new Handler(Looper.getMainLooper()).post(new ShowBannerRunnable(this));
        }
    }

    @Override
    public final void setViewVisibility(int viewVisibility) {
        super.setViewVisibility(viewVisibility);
        // si awaitingVisible && activée, alors lancer le show
        if ((viewVisibility == 0) && this.awaitingVisible) {
            this.awaitingVisible = false;
            new Handler(Looper.getMainLooper()).post(new ShowBannerRunnable(this));
        }
    }

    public static void showBanner(BannerViewShowManager showManager) {
        SdkError error = null;
        try {
            // Each branch returns without showing; only the last one adds a view, so the banner is
            // added at most once and later calls are no-ops.
            if (showManager.bannerView.getChildCount() > 0) {
                // pour eviter les doublons
                return;

            } else if (showManager.provider.loadFailed) {
                // echec de load
                return;

            } else if (!showManager.provider.hasLoadedBanner()) {
                // nothing loaded yet: BannerView.onBannerLoaded shows it
                return;

            } else if (showManager.bannerView.getVisibility() != View.VISIBLE) {
                // si bv invisible, differer à plus tard
                showManager.awaitingVisible = true;
                // Deferred until setViewVisibility(0) is called, which clears the flag and posts the
                // show again.
                return;

            } else if (showManager.bannerView.getMeasuredWidth() == 0) {
                // si bv invisible (0 width risque de buguer), differer à plus tard
                showManager.awaitingLayout = true;
                // Deferred until onResume, which clears the flag and posts the show again.
                return;

            } else {
                showManager.validate();

                // get instance
                View v = showManager.provider.createBannerView();

                // add
                ViewGroup.LayoutParams layoutParams = showManager.createLayoutParams(v);
                showManager.bannerView.addView(v, layoutParams);

                showManager.label = showManager.provider.currentNetworkName;
                showManager.bannerHolder.setBannerShown(true);

                // set flag
                BannerViewAutoRefreshManager state = showManager.refreshManager;
                // The show resets the refresh timer and marks it shown before the next refresh is
                // scheduled.
                state.remainingRefreshMillis = -1;
                state.started = true;
                // schedule le prochain refresh
                state.startRefreshTimer();

                // DONE
                return;
            }

        } catch (SdkError error2) {
            error = error2;
        } catch (Throwable t) {
            error = new UnknownExceptionError(t);
            // Only unexpected throwables are reported; an SdkError is passed on to onShowError as
            // it is.
            ErrorReporter.report("BannerViewShowManager.show", AdFormat.BANNER, t);
        }
        // Any exception from validate, createBannerView or addView ends here; the owner is set to
        // View.GONE before the show error is reported.
        if (error != null) {
            ((BannerView$Visibility) showManager.owner).applyVisibility(View.GONE, true);
            showManager.onShowError(error);
        }
    }
}
