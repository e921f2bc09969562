package ad.banner.show;

import ad.banner.ad.model.config.AppEntry;
import ad.banner.ad.model.config.NetworkInfo;
import ad.model.ActionKinds.AdEvent;
import ad.model.ActionKinds.ServerConfig;
import ads.sdk.ads.mediation.InfoSource;
import ads.sdk.ads.mediation.MediationState;
import ads.sdk.ads.mediation.NetworkMediation;
import ads.sdk.ads.mediation.NetworkOrderRequester;
import ads.sdk.ads.mediation.NetworkOrderSource;
import ads.sdk.ads.mediation.app.AppHolder;
import ads.sdk.ads.util.TaskRunner;
import app.ads.core.SdkContext;
import app.ads.error.SdkError;
import app.ads.network.mediation.AdAdapter;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.error.NoCurrentRequestError;
import app.ads.sdk.adapter.NetworkAdapter;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.model.format.AdFormatEntry;
import app.ads.sdk.model.request.MediationRequest;
import app.ads.sdk.network.format.NetworkOrder;
import app.ads.sdk.util.history.ImpressionHistory;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Mediates one ad format: fetches the network order from the SDK's server, runs a waterfall over
 * its networks and keeps the request that has an ad until it is shown.
 */
public abstract class AbstractNetworkMediationManager implements NetworkOrderSource.Listener, NetworkMediation, ContextProvider {
    public final ConfigStore configSource;
    public final ImpressionHistory impressionHistory;
    public final MediationEventHub eventTracker;
    public final MediationEventHub showTracker;
    public final NetworkRegistry networkDeactivator;
    public final Cache cache;
    public final BannerReloader reloader;
    public final MediationListenerFactory listenerFactory;
    public final WaterfallSettings waterfallSettings;
    public final RequestScheduler resultHandler;
    public final AppHolder appHolder;
    public final ResultDispatcher resultListener;
    public final ShowState showState;
    public final InfoSource infoSource = new InfoSource();
    public final NetworkOrderRequester requester;
    public final AdFormat format;
    public volatile MediationRequest currentRequest;

    /**
     * eventTracker and showTracker are the same hub. The requester reports back to this manager,
     * and the scheduler is handed that same requester.
     */
    public AbstractNetworkMediationManager(ConfigStore configStore, ImpressionHistory impressionHistory,
                                           MediationEventHub eventHub, NetworkRegistry networkRegistry, Cache cache,
                                           BannerReloader bannerReloader, MediationListenerFactory listenerFactory,
                                           WaterfallSettings waterfallSettings, RequestScheduler requestScheduler,
                                           AppHolder appHolder, ResultDispatcher resultDispatcher) {
        this.configSource = configStore;
        this.impressionHistory = impressionHistory;
        this.eventTracker = eventHub;
        this.showTracker = eventHub;
        this.networkDeactivator = networkRegistry;
        this.cache = cache;
        this.reloader = bannerReloader;
        this.listenerFactory = listenerFactory;
        this.waterfallSettings = waterfallSettings;
        this.resultHandler = requestScheduler;
        this.appHolder = appHolder;
        this.resultListener = resultDispatcher;
        this.showState = listenerFactory.createShowState();
        this.format = waterfallSettings.format;
        this.requester = new NetworkOrderRequester(format, this, new MediationState(configStore, cache),
                impressionHistory, infoSource, appHolder);
        this.requester.listener = this;
        requestScheduler.requester = requester;
    }

    public abstract void notifyShowFailed();

    public abstract boolean handleRequest(MediationRequest request, ServerConfig adInfo);

    public abstract boolean isRequestShowable(MediationRequest request);

    public abstract void resetActiveAd();

    /** Starts loading unless a request is loading or holds an ad already. */
    public void preload() {
        MediationRequest request = currentRequest;
        // With no config yet, a new order is always requested. With a config, a request that can
        // show or is still loading is kept.
        ServerConfig config = configSource.getValue(true, true);
        if (request != null && config != null && handleRequest(request, config)) {
            return;
        }
        // The activity's simple name goes into infoSource, which the requester was given.
        if (SdkContext.currentActivity != null) {
            infoSource.activityName = SdkContext.currentActivity.getClass().getSimpleName();
        }
        requester.requestNetworkOrder(false, "load", null);
    }

    public final boolean isReady() {
        return isRequestShowable(currentRequest);
    }

    public final boolean isRequestReady(MediationRequest request, ServerConfig adInfo) {
        // The request's listener must be a ShowableRequestListener. adInfo is not consulted.
        return ((ShowableRequestListener) request.listener).canShow();
    }

    public final MediationRequest getCurrentRequest() throws NoCurrentRequestError {
        MediationRequest request = currentRequest;
        if (request == null) {
            throw new NoCurrentRequestError();
        }
        return request;
    }

    public void validateShow() throws SdkError {
        getCurrentRequest();
    }

    /** Drops the current request and loads anew. */
    public final void reload(Object reason, boolean force) {
        // Cleared before the old request is released, so preload() below finds no request and asks
        // for a new order. No ad of the old request is kept.
        MediationRequest request = currentRequest;
        currentRequest = null;
        if (request != null) {
            release(request, null);
        }
        preload();
    }

    @Override
    public final void onConfigUpdated(ServerConfig config) {
        configSource.update(config);
    }

    public final void onNetworkOrderReceived(final NetworkOrder order) {
        // The request is built in a task posted to TaskRunner, not in the callback itself.
        TaskRunner.post("AbstractNetworkMediationManager.onNetworkOrderReceived", new Runnable() {
            @Override
            public void run() {
                startRequest(order);
            }
        });
    }

    public final void startRequest(NetworkOrder order) {
        ServerConfig config = configSource.getValue(true, true);
        List<AppEntry> usable = new ArrayList<>();
        // Entries whose network has no adapter, or no ad of this format, are dropped. The order
        // keeps only the usable ones, in their original order.
        for (AppEntry entry : order.networks) {
            AdNetworkAdapter network = networkDeactivator.getAdapter(entry.name, SdkContext.currentActivity, config);
            // a network without an ad of the format has no fill for it
            AdAdapter ad = network == null ? null : createAd(network, SdkContext.currentActivity);
            if (ad != null) {
                entry.format = network.getConfig();
                // placementId is null when the options have no "aui".
                entry.placementId = entry.options.optString("aui", null);
                entry.adapter = new NetworkAdapter(entry, network, ad);
                usable.add(entry);
            }
        }
        order.networks = usable;
        NetworkOrderLoader loader = new NetworkOrderLoader(new NetworkInfo(format), new app.ads.sdk.show.NetworkOrderLoaderTimer(format, null), order, this,
                LoadingConflictManager.getInstance(), waterfallSettings.concurrency, waterfallSettings.limit,
                waterfallSettings.timeoutMillis);
        MediationRequest request = new MediationRequest(this, order, loader);
        request.listener = listenerFactory.createRequestListener(request);
        // The new request becomes current before the old one is released, and the ad on screen is
        // kept out of that release.
        MediationRequest previous = currentRequest;
        currentRequest = request;
        if (previous != null) {
            release(previous, shownAdapter());
        }
        // An order with no usable network fails at once, which reports the failure and schedules
        // the retry, instead of starting an empty waterfall.
        if (usable.isEmpty()) {
            request.failed = true;
            onAllNetworksFailed(request);
        } else {
            loader.start();
        }
    }

    /** The sub-type (a banner's size) its ads are reported under; none for the format itself. */
    public AdFormatEntry getAdNetwork() {
        return null;
    }

    /** The ad on screen, which stays alive when its request is let go; none for the format itself. */
    public NetworkAdapter shownAdapter() {
        return null;
    }

    /** The ad of the manager's format that the network makes for an entry. */
    public AdAdapter createAd(AdNetworkAdapter network, Activity activity) {
        // Interstitial by default; BannerLoader overrides it to make banners.
        return network.createInterstitialAd(activity);
    }

    public void onRequestLoaded(MediationRequest request) {
        // Results of a request that has since been replaced are ignored. A load cancels any retry
        // still pending.
        if (request == currentRequest) {
            reloader.cancel();
            resultListener.onResult(true, null);
        }
    }

    public void onAllNetworksFailed(MediationRequest request) {
        // The failure is reported for fill rate. The request is released, and preload runs again
        // after the config's retry delay. With no config the delay is 0, so no retry is scheduled.
        eventTracker.failEvent(AdEvent.IS_READY, request);
        if (request == currentRequest) {
            currentRequest = null;
        }
        release(request, null);
        ServerConfig config = configSource.getValue(true, true);
        reloader.schedule(new Runnable() {
            @Override
            public void run() {
                preload();
            }
        }, config == null ? 0 : config.retryDelayMs);
    }

    /** The request is done with: its other ads are released and the next one loads (after a shown ad, once it is hidden). */
    public final void finishRequest(MediationRequest request, NetworkAdapter keep) {
        // Only the current request is cleared, so finishing an old request leaves a newer one in
        // place.
        if (request == currentRequest) {
            currentRequest = null;
        }
        release(request, keep);
        preload();
    }

    public final void release(MediationRequest request, NetworkAdapter keep) {
        // The waterfall stops first. Then every entry's ad except keep is destroyed; with keep
        // null, all of them go.
        request.loader.cleanup();
        for (AppEntry entry : request.order.networks) {
            if (entry.adapter != null && entry.adapter != keep) {
                releaseAdapter(entry.adapter);
            }
        }
    }

    public final void releaseAdapter(NetworkAdapter adapter) {
        adapter.destroy();
    }

    /** Networks that loaded but could not show are let go; they load again with the next request. */
    public final void cancelRequests(MediationRequest request, List<AppEntry> unavailable) {
        // Each listed entry must have an adapter. EXPIRED is terminal, so the slot is out of this
        // waterfall.
        for (AppEntry entry : unavailable) {
            request.loader.setSlotState(entry, LoadState.EXPIRED);
            releaseAdapter(entry.adapter);
        }
    }
}
