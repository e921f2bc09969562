package com.bribetra.sdk;

import ad.banner.show.AdBannerManager;
import ad.banner.show.AutoRefreshScheduler;
import ad.banner.show.BannerLoader;
import ad.banner.show.BannerViewAutoRefreshManager;
import ad.banner.show.BannerViewShowManager;
import ad.banner.show.ConfigStore;
import ad.banner.show.VisibilityListener;
import ad.banner.show.params.BannerParams;
import ad.banner.show.viewability.ViewabilityTracker;
import app.ads.core.SdkContext;
import app.ads.error.SdkError;
import app.ads.network.BannerAdSize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.AdListener;

/**
 * The SDK's banner, placed by the app in its layout: load(size) fetches a banner through the SDK's
 * mediation and shows it; while it stays viewable it is refreshed after the config's refresh time.
 * The app's com.AdListener hears each banner shown and each show error.
 */
public class BannerView extends LinearLayout implements AutoRefreshScheduler {
    public final AdBannerManager manager = new AdBannerManager(this);
    public final BannerView$Visibility visibility = new BannerView$Visibility(this);
    public BannerLoader loader;
    public BannerViewShowManager showManager;
    public BannerViewAutoRefreshManager refreshManager;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAdListener(AdListener listener) {
        manager.listeners.add(listener);
    }

    /** Starts the banner; the SDK must have its app key (BribeTra.setAppKey). */
    public void load(BannerAdSize size) throws SdkError {
        // Runs on every call, so a repeated load still initialises and checks permissions before
        // returning.
        SdkContext.init(getContext());
        ConfigStore.checkPermissions(getContext(), true);
        // Only the first load builds the managers, and the size passed later is ignored.
        if (loader != null) {
            return;
        }
        ConfigStore configStore = ConfigStore.getInstance();
        BannerParams params = new BannerParams(size);
        loader = new BannerLoader(configStore, manager, size);
        // Built before showManager, which takes it as an argument.
        refreshManager = new BannerViewAutoRefreshManager(this, visibility, configStore, params,
                new ViewabilityTracker(), manager, loader);
        showManager = new BannerViewShowManager(this, visibility, configStore, params, manager, loader, refreshManager);
        // Runs last, so load callbacks find every manager in place.
        loader.preload();
    }

    public void onBannerLoaded() {
        refreshManager.onAdLoaded();
        // No child yet means this is the first banner; otherwise the refresh manager swaps it.
        if (getChildCount() == 0) {
            BannerViewShowManager.showBanner(showManager);
        } else {
            BannerViewAutoRefreshManager.showBanner(refreshManager);
        }
    }

    public void onBannerLoadFailed(SdkError error) {
        // Valid only after load, since both managers are used without a check.
        showManager.onShowError(error);
        refreshManager.networkListener.onLoadError(true, error);
    }

    @Override
    public void reload() {
        try {
            // Does nothing before load.
            if (loader != null) {
                loader.loadAd();
            }
        } catch (SdkError e) {
            e.logError();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void destroy() {
        if (loader != null) {
            // Marked destroyed before the managers shut down and the pending request is released.
            loader.destroyed = true;
            refreshManager.onDestroy();
            showManager.onDestroy();
            if (loader.currentRequest != null) {
                loader.release(loader.currentRequest, null);
            }
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Ignores changes on ancestors and any call before load.
        if (changedView != this || showManager == null) {
            return;
        }
        showManager.setViewVisibility(visibility);
        refreshManager.setViewVisibility(visibility);
        // Iterates a copy, so listeners may be added or removed during the loop.
        for (Object listener : manager.listeners.toArray()) {
            if (listener instanceof VisibilityListener) {
                ((VisibilityListener) listener).onVisibilityChanged(visibility == VISIBLE);
            }
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (refreshManager != null) {
            refreshManager.applyWindowVisibility(visibility);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A zero width is skipped.
        if (showManager != null && width > 0) {
            showManager.onResume();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (refreshManager != null) {
            refreshManager.onAdLoaded();
        }
    }
}
