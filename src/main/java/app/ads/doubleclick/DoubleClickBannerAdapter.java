/*
 * Presents a Google publisher banner view as a mediation BannerAdapter. configure must supply the
 * ad unit config first; load then builds a fresh PublisherAdView, sizes it from the requested
 * BannerAdSize and requests an ad built by the mediation adapter's request builder. SDK callbacks
 * arrive on SdkAdListener: success sets loaded and runs the event listener held by errorReporter,
 * failures go to errorReporter, and leaving the app is passed to mediationListener. isReady
 * depends on both the view and the loaded flag, and destroy releases the view and context.
 */
package app.ads.doubleclick;

import android.content.Context;
import android.view.View;

import com.bribetra.sdk.doubleclick.DoubleClickMediationAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.UnsupportedAdSizeException;
import app.ads.network.model.AdDimensionsHolder;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.banner.BannerClickListener;
import app.ads.network.mediation.banner.BannerAdapter;
import ad.banner.show.NetworkOrderLoader;

import org.json.JSONObject;

/**
 *
 * DoubleClick's banner adapter.
 *
 */
public final class DoubleClickBannerAdapter extends BannerAdapter {

    public DoubleClickMediationAdapter adapter = null;
    public Context context = null;
    public BannerAdSize adSize = null;
    public DoubleClickAdConfig config = null;
    public PublisherAdView adView = null;
    /**
     * Reset by every load and set only by onAdLoaded, so isReady stays false between a load call
     * and its success callback.
     */
    public boolean loaded = false;
    public boolean childDirected = false;
    /**
     * Holds the event listener from setAdEventListener, which both the failure and the success
     * callbacks use.
     */
    public DoubleClickLoadErrorReporter errorReporter = new DoubleClickLoadErrorReporter(this);
    public BannerClickListener mediationListener = null;

    /**
     * The adapter, context and requested format are fixed here; the ad unit config arrives later
     * through configure and must be set before load.
     */
    public DoubleClickBannerAdapter(DoubleClickMediationAdapter adapter, Context context, BannerAdSize adSize, boolean childDirected) {
        this.adapter = adapter;
        this.context = context;
        this.adSize = adSize;
        this.childDirected = childDirected;
    }

    /**
     * An inner rather than static class, so callbacks read and write the enclosing adapter's
     * fields directly.
     */
    final private class SdkAdListener extends AdListener {

        @Override
        public final void onAdFailedToLoad(int i) {
            errorReporter.onAdFailedToLoad(i);
        }

        @Override
        public final void onAdLeftApplication() {
            if (mediationListener != null) {
                mediationListener.onLeftApplication(DoubleClickBannerAdapter.this, childDirected);
            }
        }

        @Override
        public final void onAdLoaded() {
            // Set before the listener runs, so a listener that checks isReady sees the ad as
            // ready.
            loaded = true;
            AdEventListener listener = errorReporter.listener;
            if (listener != null) {
                ((NetworkOrderLoader.LoadTask) listener).run();
            }
        }

    }

    public AdListener adListener = new SdkAdListener();

    /**
     * Maps each supported format to an SDK constant, e.g. BANNER_320x50 becomes AdSize.BANNER; any
     * other value throws UnsupportedAdSizeException, which propagates out of load and getAdSize.
     */
    public final AdSize getGoogleAdSize() throws UnsupportedAdSizeException {
        switch (this.adSize) {
            case BANNER_300x250:
                return AdSize.MEDIUM_RECTANGLE;
            case BANNER_320x50:
                return AdSize.BANNER;
            case BANNER_728x90:
                return AdSize.LEADERBOARD;
            case BANNER_AUTO:
                return AdSize.SMART_BANNER;
            default:
                throw new UnsupportedAdSizeException(this, this.adSize);
        }
    }

    @Override
    final public AdNetworkAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final AdUnitConfig getConfig() {
        return this.config;
    }

    @Override
    public final View getView() {
        return this.adView;
    }

    @Override
    public final void load() throws UnsupportedAdSizeException {
        // Cleared first so that a success from an earlier load cannot make isReady true for this
        // one.
        this.loaded = false;
        // Each load creates a new view, and getView then returns that new instance.
        this.adView = new PublisherAdView(
                this.context);
        this.adView.setAdUnitId(this.config.adUnitId);
        // The size is resolved before loadAd, so an unsupported format throws before any request
        // is sent.
        this.adView.setAdSizes(this.getGoogleAdSize());
        this.adView.setAdListener(adListener);
        // The request comes from the mediation adapter's builder, which applies its targeting and
        // family or child flags.
        PublisherAdRequest adRequest = this.adapter.getRequestBuilder().buildAdRequest();
        this.adView.loadAd(adRequest);
    }

    @Override
    public final void configure(JSONObject jsonObject) throws AdConfigException {
        // A null config is rejected with an exception rather than leaving config null for load.
        if (jsonObject == null) {
            throw new AdException(this.adapter.getNetworkName());
        }
        this.config = new DoubleClickAdConfig(jsonObject);
    }

    @Override
    public final boolean handleError(AdLoadError option) {
        // Reports every error as not handled by this adapter.
        return false;
    }

    @Override
    public final void setAdEvent(AdEvent event) {
    }

    @Override
    public final AdDimensionsHolder getAdSize() throws UnsupportedAdSizeException {
        // Pixel sizes depend on the context's screen density, e.g. AdSize.BANNER at 320x50 dp
        // gives 640x100 at a density of 2, so this needs the context that destroy clears.
        AdSize adSize = this.getGoogleAdSize();
        return new AdDimensionsHolder(adSize.getWidthInPixels(this.context),
                adSize.getHeightInPixels(this.context));
    }

    @Override
    public final void setCallback(BannerClickListener callback) {
        this.mediationListener = callback;
    }

    @Override
    public final void setAdEventListener(AdEventListener listener) {
        // Stored on errorReporter rather than here, because onAdLoaded and the failure path both
        // read it from there.
        errorReporter.listener = listener;
    }

    @Override
    public final void show() {
    }

    @Override
    final public boolean isReady() {
        // Both checks are needed: loaded can stay true after destroy, but destroy sets adView to
        // null.
        return this.adView != null && this.loaded;
    }

    @Override
    public final void destroy() {
        if (this.adView != null) {
            // The SDK view is released before references are dropped; after this call getView
            // returns null and load must not reuse the cleared context.
            this.adView.destroy();
        }
        this.adView = null;
        this.context = null;
    }

}
