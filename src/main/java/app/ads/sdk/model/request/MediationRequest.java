package app.ads.sdk.model.request;

import ad.banner.ad.model.config.AppEntry;
import ad.banner.show.AbstractNetworkMediationManager;
import ad.banner.show.AdListener;
import ad.banner.show.AdSlot;
import ad.banner.show.BaseOrderLoader;
import ad.banner.show.LoadCallback;
import ad.banner.show.LoadState;
import ad.banner.show.NetworkOrderLoader;
import ad.banner.show.RequestListener;
import ad.model.ActionKinds.AdEvent;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.network.format.NetworkOrder;

/**
 * One waterfall over a network order: tells its manager once it has an ad, or once every network
 * has failed.
 */
public final class MediationRequest implements LoadCallback, AdListener {
    public final NetworkOrder order;
    public final NetworkOrderLoader loader;
    public final AbstractNetworkMediationManager manager;
    public RequestListener listener;
    public boolean loadedReported = false;
    public boolean failed = false;

    /**
     * Registers itself as the loader's load callback and ad listener, replacing any set before.
     */
    public MediationRequest(AbstractNetworkMediationManager manager, NetworkOrder order, NetworkOrderLoader loader) {
        this.manager = manager;
        this.order = order;
        this.loader = loader;
        loader.loadCallback = this;
        loader.adListener = this;
    }

    /**
     * False for null, for a request that already failed, and for an order with no networks.
     */
    public static boolean isValid(MediationRequest request) {
        return request != null && !request.failed && !request.order.networks.isEmpty();
    }

    public AdFormat getAdType() {
        return loader.network.adType;
    }

    public NetworkOrderIterator iterateNetworks() {
        return new NetworkOrderIterator(this);
    }

    /** Every network has loaded or ended. */
    public boolean isFinished() {
        // An order with no networks counts as finished.
        for (AppEntry entry : order.networks) {
            AdSlot slot = loader.getSlot(entry);
            if (!slot.isLoaded() && !slot.getState().terminal) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onAdLoaded(AppEntry entry) {
        // Finishes the IS_READY event on every network that loads, not only the first.
        manager.eventTracker.finishEvent(AdEvent.IS_READY, this);
    }

    @Override
    public void onStateChanged(BaseOrderLoader<?> source, AppEntry entry, LoadState state) {
        // Once failed, later state changes are ignored, so the manager hears of the failure once.
        if (failed) {
            return;
        }
        // Loaded is reported once, and only while the loader can serve an ad.
        if (!loadedReported && state == LoadState.LOADED && loader.isAvailable()) {
            loadedReported = true;
            manager.onRequestLoaded(this);
        } else if (state.terminal && isFinished() && !loader.hasLoadedAd()) {
            // Reached only when this state ends a network, every network is done and none holds an
            // ad.
            failed = true;
            manager.onAllNetworksFailed(this);
        }
    }
}
