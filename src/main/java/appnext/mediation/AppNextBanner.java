/*
 * Adapts an AppNext BannerView to the mediation banner contract. configure() must run first: it
 * parses the placement id that load() later reads. load() builds a request from the adapter-wide
 * AppNextConfig, creates a fresh view of the mapped size and attaches the single shared listener.
 * That listener's callbacks update loadState, which reports to the AdEventListener, and forward
 * clicks to the BannerClickListener. isReady() and destroy() both depend on bannerView, which
 * load() replaces and destroy() clears.
 */
package appnext.mediation;

import android.content.Context;
import android.view.View;

import com.bribetra.sdk.appnext.AppNextMediationAdapter;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.banners.BaseBannerView;
import com.appnext.core.AppnextError;

import ad.banner.show.NetworkOrderLoader;
import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.UnsupportedAdSizeException;
import app.ads.network.model.AdDimensionsHolder;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.banner.BannerClickListener;
import app.ads.network.mediation.banner.BannerAdapter;

import org.json.JSONObject;

public final class AppNextBanner extends BannerAdapter {

    /**
     * Supplies the network name used in the configure() error and the network-wide AppNextConfig
     * read by load().
     */
    public AppNextMediationAdapter adapter = null;
    public Context context = null;
    public BannerAdSize adSize = null;
    /**
     * Stays null until configure() succeeds, and load() dereferences it, so load() before
     * configure() fails.
     */
    public AppNextSettings settings = null;
    /**
     * Replaced by a new view on every load(), so a reload drops any earlier view without
     * destroying it here.
     */
    public BannerView bannerView = null;
    /**
     * Tracks load progress; isReady() depends on its loaded flag, which only the onAdLoaded
     * callback sets.
     */
    public AppNextLoadState loadState = new AppNextLoadState(this);
    /**
     * Null until setCallback(), so clicks arriving before that are not reported.
     */
    public BannerClickListener mediationListener = null;
    /**
     * Only passed along with click reports; the request's mute setting comes from the adapter
     * config instead.
     */
    public boolean muted = false;
    /**
     * A single listener instance serves every view this adapter creates, so callbacks always act
     * on the current loadState.
     */
    public final BannerListener bannerListener = new BannerListener() {

        @Override
        public final void adImpression() {

        }

        @Override
        public final void onAdClicked() {
            if (AppNextBanner.this.mediationListener != null) {
                AppNextBanner.this.mediationListener.onLeftApplication(AppNextBanner.this, AppNextBanner.this.muted);
            }
        }

        @Override
        public final void onAdLoaded(String bannerId) {
            // The flag is set before notifying, so a listener that calls isReady() from
            // its load callback already sees true.
            AppNextLoadState loader = AppNextBanner.this.loadState;
            loader.loaded = true;
            if (loader.eventListener != null) {
                ((NetworkOrderLoader.LoadTask) loader.eventListener).run();
            }
        }

        @Override
        public final void onError(AppnextError error) {
            AppNextBanner.this.loadState.reportError(error.getErrorMessage());
        }
    };

    public AppNextBanner(AppNextMediationAdapter adapter, Context context, BannerAdSize adSize, boolean muted) {
        this.adapter = adapter;
        this.context = context;
        this.adSize = adSize;
        this.muted = muted;
    }

    @Override
    public final View getView() {
        return this.bannerView;
    }

    @Override
    public final void configure(JSONObject objSettings) throws AdConfigException {
        // A null settings object is rejected here rather than failing later in load(), which
        // reads the placement id.
        if (objSettings != null) {
            this.settings = new AppNextSettings(objSettings);
            return;
        }
        throw new AdException(this.adapter.getNetworkName());
    }

    @Override
    public final AdUnitConfig getConfig() {
        return this.settings;
    }

    @Override
    public final void load() throws UnsupportedAdSizeException {
        // Mute, autoplay, creative type and video length are network-wide settings, so every
        // AppNext banner from this adapter requests the same options.
        AppNextConfig config = (AppNextConfig) this.adapter.getConfig();
        BannerAdRequest request = new BannerAdRequest();
        request.setMute(config.mute);
        request.setAutoPlay(config.autoPlay);
        request.setCreativeType(config.creativeConfig.creativeType);
        request.setVideoLength(config.videoConfig.videoLength);
        // Cleared before the new view exists, so isReady() stays false during a reload even if the
        // previous load succeeded.
        this.loadState.loaded = false;
        this.bannerView = new BannerView(this.context);
        BaseBannerView baseBannerView = this.bannerView;
        // BANNER_AUTO gets the same BannerSize.BANNER as 320x50. Any other size throws after the
        // view has been created but before a placement or listener is set.
        switch (this.adSize) {
            case BANNER_AUTO:
            case BANNER_320x50:
                baseBannerView.setBannerSize(BannerSize.BANNER);
                this.bannerView.setPlacementId(this.settings.placementId);
                this.bannerView.setBannerListener(this.bannerListener);
                this.bannerView.loadAd(request);
                return;
            case BANNER_300x250:
                baseBannerView.setBannerSize(BannerSize.MEDIUM_RECTANGLE);
                this.bannerView.setPlacementId(this.settings.placementId);
                this.bannerView.setBannerListener(this.bannerListener);
                this.bannerView.loadAd(request);
                return;
            default:
                throw new UnsupportedAdSizeException(this, this.adSize);
        }
    }

    @Override
    public final AdDimensionsHolder getAdSize() throws UnsupportedAdSizeException {
        // Must agree with the mapping in load(): for example, BANNER_AUTO reports 320x50
        // dimensions because load() requests BannerSize.BANNER for it.
        switch (this.adSize) {
            case BANNER_AUTO:
            case BANNER_320x50:
                // automatic size is served as a 320x50 banner
                return BannerAdSize.BANNER_320x50.getDimensions(this.context);
            case BANNER_300x250:
                return this.adSize.getDimensions(this.context);
            default:
                throw new UnsupportedAdSizeException(this, this.adSize);
        }
    }

    @Override
    public final boolean isReady() {
        // Both checks are needed: after destroy() the loaded flag can still be true while the view
        // is gone.
        return this.bannerView != null && this.loadState.loaded;
    }

    @Override
    public final void destroy() {
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        // Clearing the reference makes later isReady() calls return false and lets the view be
        // collected.
        this.bannerView = null;
    }

    @Override
    public final AdNetworkAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final void setAdEventListener(AdEventListener loadListener) {
        // Held on loadState so that both the load callback and the error path notify the same
        // listener.
        this.loadState.eventListener = loadListener;
    }

    @Override
    public final void setCallback(BannerClickListener callback) {
        this.mediationListener = callback;
    }

    @Override
    public final void show() {
    }

    @Override
    public final boolean handleError(AdLoadError adError) {
        // Never claims an error, for any input.
        return false;
    }

    @Override
    public final void setAdEvent(AdEvent adEvent) {
    }
}
