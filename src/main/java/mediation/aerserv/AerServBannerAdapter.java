/*
 * Adapts the AerServ SDK banner to the mediation BannerAdapter contract. configure turns the
 * network's JSON into an AerServAdConfig, and load reads it, so configure must run first. load
 * then builds an AerServConfig, creates an AerServBanner sized by getAdSize and starts it. SDK
 * callbacks reach eventListener, which hands them to the shared AerServEventHandler and handles
 * only clicks itself. isReady reads the handler's preloaded flag, getView shows the banner once,
 * and destroy kills it and drops the references.
 */
package mediation.aerserv;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bribetra.sdk.aerserv.AerServMediationAdapter;
import com.aerserv.sdk.AerServBanner;
import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;

import ad.banner.show.AdErrorListener;
import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.UnsupportedAdSizeException;
import app.ads.network.model.AdDimensionsHolder;
import app.ads.sdk.model.format.AdFormat;
import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.banner.BannerClickListener;
import app.ads.network.mediation.banner.BannerAdapter;

import java.util.List;

import org.json.JSONObject;

public final class AerServBannerAdapter extends BannerAdapter {

    public AerServMediationAdapter adapter = null;
    public Context context = null;
    public BannerAdSize bannerSize = null;
    public AerServAdConfig settings = null;
    public AerServBanner banner = null;
    public AerServConfig config = null;

    public boolean shown = false;
    public AerServEventHandler eventHandler = new AerServEventHandler(this);

    public BannerClickListener listener = null;
    public boolean autoShow;

    /**
     * Events the handler consumes (load, failure, preload) end here, and only AD_CLICKED is
     * forwarded, as leaving the application together with autoShow. Any Throwable is logged and
     * reported instead of being thrown back into the SDK.
     */
    public final AerServEventListener eventListener =
            new AerServEventListener() {
                @Override
                public final void onAerServEvent(AerServEvent e, List<Object> arguments) {
                    try {
                        if (eventHandler.handleEvent(e, arguments)) return;

                        switch (e) {
                            case AD_CLICKED:
                                if (listener != null) {
                                    listener.onLeftApplication(AerServBannerAdapter.this, autoShow);
                                }
                        }
                    } catch (Throwable t) {
                        Logger.log(
                                Logger.LogLevel.ERROR,
                                "AerServBannerMediationAdapter#AerServEventListener.onAerServEvent",
                                t);
                        ErrorReporter.report(
                                "AerServBannerMediationAdapter#AerServEventListener.onAerServEvent",
                                AdFormat.BANNER,
                                t);
                    }
                }
            };

    public AerServBannerAdapter(
            AerServMediationAdapter adapter,
            Context context,
            BannerAdSize bannerSize,
            boolean autoShow) {
        this.adapter = adapter;
        this.context = context;
        this.bannerSize = bannerSize;
        this.autoShow = autoShow;
    }

    @Override
    public final AdDimensionsHolder getAdSize() throws UnsupportedAdSizeException {
        // BANNER_AUTO falls back to 320x50, so an automatic request gets 320x50 dimensions
        // measured with the context.
        BannerAdSize
                size =
                bannerSize == BannerAdSize.BANNER_AUTO
                        ? BannerAdSize.BANNER_320x50
                        : bannerSize;

        switch (size) {
            case BANNER_728x90:
            case BANNER_320x50:
            case BANNER_300x250:
                return size.getDimensions(context);
            // Any size other than these three, such as an unlisted format, fails with
            // UnsupportedAdSizeException.
            default:
                throw new UnsupportedAdSizeException(this, size);
        }
    }

    @Override
    public final boolean handleError(AdLoadError f) {
        // Returning false means no load error gets adapter-specific handling.
        return false;
    }

    @Override
    public final void configure(JSONObject settings) throws AdConfigException {
        if (settings == null) {
            throw new AdException(adapter.getNetworkName());
        }
        this.settings =
                new AerServAdConfig(settings);
    }

    @Override
    public final AdUnitConfig getConfig() {
        return settings;
    }

    @Override
    public final void load() throws UnsupportedAdSizeException {
        // Loading needs the mediation adapter's initialization to have started and an Activity
        // context. Otherwise an INTEGRATION error goes to the load listener, if one is set, and no
        // banner is created. The cast requires that listener to also implement AdErrorListener.
        if (!adapter.initStarted || !(context instanceof Activity)) {
            AdLoadError
                    error =
                    new AdLoadError(
                            this,
                            AdLoadError.ErrorType.INTEGRATION,
                            "AerServ cannot load ad without Activity.");
            if (this.eventHandler.loadListener != null) {
                ((AdErrorListener) this.eventHandler.loadListener).onError(error);
            }
            return;
        }

        // settings comes from configure, so calling load before configure fails here.
        AerServConfig config = new AerServConfig(context, settings.placementId);
        // Precache and preload make the SDK raise PRELOAD_READY, which is what marks this adapter
        // ready.
        config.setPrecache(true);
        config.setPreload(true);
        config.setRefreshInterval(0);
        // Optional settings are applied only when present, so the SDK defaults stay in place
        // otherwise.
        if (settings.backButtonEnabled != null) {
            config.enableBackButton(settings.backButtonEnabled);
        }
        if (settings.backButtonTimeout != null) {
            config.setBackButtonTimeout(settings.backButtonTimeout);
        }
        if (settings.useHeaderBidding != null) {
            config.setUseHeaderBidding(settings.useHeaderBidding);
        }
        this.config = config;
        // The listener is attached before banner.configure, so events produced by that load are
        // not missed.
        this.config.setEventListener(eventListener);

        // Clearing the flag keeps isReady false until this load's own PRELOAD_READY arrives.
        eventHandler.preloaded = false;
        banner = new AerServBanner(context);
        // getAdSize can throw here, after the banner object already exists.
        AdDimensionsHolder size = getAdSize();
        banner.setLayoutParams(
                new ViewGroup.LayoutParams(
                        size.width, size.height));
        banner.configure(this.config);
    }

    @Override
    public final void setCallback(BannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final AdNetworkAdapter getAdapter() {
        return adapter;
    }

    @Override
    public final void setAdEventListener(AdEventListener l) {
        eventHandler.loadListener = l;
    }

    @Override
    public final boolean isReady() {
        // Ready only once a banner exists and the handler has seen PRELOAD_READY.
        return banner != null && eventHandler.preloaded;
    }

    /**
     * Does nothing, because the banner is shown when the host first asks for its view.
     */
    @Override
    public final void show() {
    }

    @Override
    public final void setAdEvent(AdEvent event) {
    }

    @Override
    public final View getView() {
        // The first call shows the banner and later calls return the same view without showing it
        // again. It needs load to have created the banner.
        if (!shown) {
            shown = true;
            banner.show();
        }
        return banner;
    }

    @Override
    public final void destroy() {
        // The null check lets destroy run before load or twice, and clearing context drops the
        // reference to the Activity.
        if (banner != null) {
            banner.kill();
        }
        banner = null;
        config = null;
        context = null;
    }
}
