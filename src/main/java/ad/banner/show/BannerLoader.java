package ad.banner.show;

import ad.banner.ad.model.config.AppEntry;
import ad.model.ActionKinds.ServerConfig;
import ads.sdk.ads.mediation.app.AppHolder;
import ads.sdk.ads.util.TaskRunner;
import app.ads.error.SdkError;
import app.ads.error.NoFillError;
import app.ads.network.BannerAdSize;
import app.ads.network.mediation.AdAdapter;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.banner.BannerAdapter;
import app.ads.sdk.adapter.NetworkAdapter;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.model.format.AdFormatEntry;
import app.ads.sdk.model.request.MediationRequest;
import app.ads.sdk.util.history.ImpressionHistory;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * A BannerView's mediation: fetches the banner network order and runs its waterfall; the view
 * shows the banner that loaded, and a click that leaves the app is reported and may reload.
 */
public final class BannerLoader extends AbstractNetworkMediationManager implements app.ads.network.mediation.banner.BannerClickListener {
    public final AdBannerManager bannerManager;
    public final BannerAdSize size;
    public volatile boolean loadFailed = false;
    public volatile boolean destroyed = false;
    public String currentNetworkName;
    public AppEntry shownEntry;
    /** The request whose banner the view heard loaded: until it is the current one, there is nothing to show. */
    public volatile MediationRequest loadedRequest;

    public BannerLoader(ConfigStore configStore, AdBannerManager bannerManager, BannerAdSize size) {
        // A banner waterfall runs with concurrency 1, limit 1 and a 3000 ms timeout.
        super(configStore, new ImpressionHistory(), new MediationEventHub(configStore), new NetworkRegistry(),
                new CacheStore(AdFormat.BANNER, "order"), new BannerReloader(), new MediationListenerFactory(),
                new WaterfallSettings(AdFormat.BANNER, 1, 1, 3000L), new RequestScheduler(configStore),
                new AppHolder(), new ResultDispatcher());
        this.bannerManager = bannerManager;
        this.size = size;
    }

    @Override
    public AdAdapter createAd(AdNetworkAdapter network, Activity activity) {
        BannerAdapter banner = network.createBannerAd(activity, size, true);
        if (banner != null) {
            // The loader becomes the banner's click listener, so a click that leaves the app
            // reaches onLeftApplication.
            banner.setCallback(this);
        }
        return banner;
    }

    @Override
    public Context getContext() {
        return bannerManager.bannerView.getContext();
    }

    @Override
    public void notifyShowFailed() {
        // Every failure reaches the view as a no-fill.
        onLoadFailed(new NoFillError());
    }

    @Override
    public boolean handleRequest(MediationRequest request, ServerConfig adInfo) {
        // A request that can show, or is still pending, is kept so that preload does not replace
        // it.
        return isRequestReady(request, adInfo) || ((WaterfallRequestListener) request.listener).isPending();
    }

    @Override
    public boolean isRequestShowable(MediationRequest request) {
        // Validity is checked first, so the listener is only cast on a valid request.
        return MediationRequest.isValid(request) && ((ShowableRequestListener) request.listener).canShow();
    }

    @Override
    public void resetActiveAd() {
        shownEntry = null;
    }

    /** A network may tell its load from any thread: the banner view hears it on the main thread. */
    @Override
    public void onRequestLoaded(final MediationRequest request) {
        TaskRunner.post("BannerLoader.onRequestLoaded", new Runnable() {
            @Override
            public void run() {
                // Dropped if the view was destroyed, or a newer request became current, while the
                // task waited.
                if (!destroyed && request == currentRequest) {
                    loadFailed = false;
                    loadedRequest = request;
                    bannerManager.bannerView.onBannerLoaded();
                }
            }
        });
    }

    @Override
    public void onAllNetworksFailed(MediationRequest request) {
        super.onAllNetworksFailed(request);
        notifyShowFailed();
    }

    public void onLoadFailed(final SdkError error) {
        // Set at once, before the view hears of it on the posted task.
        loadFailed = true;
        TaskRunner.post("BannerLoader.onLoadFailed", new Runnable() {
            @Override
            public void run() {
                bannerManager.bannerView.onBannerLoadFailed(error);
            }
        });
    }

    @Override
    public NetworkAdapter shownAdapter() {
        return shownEntry == null ? null : shownEntry.adapter;
    }

    public boolean hasLoadedBanner() {
        // Turns false when a newer request becomes current, and stays false until that one loads.
        return loadedRequest != null && loadedRequest == currentRequest;
    }

    /** The loaded banner's view, now on screen: its impression is reported. */
    public View createBannerView() {
        // Call only while hasLoadedBanner() holds: currentRequest is read without a null check.
        // The first entry the request's iterator gives is the one shown.
        app.ads.sdk.model.request.NetworkOrderIterator networks = currentRequest.iterateNetworks();
        AppEntry entry = networks.nextElement();
        // The banner being replaced is destroyed. Showing the same entry again keeps it.
        if (shownEntry != null && shownEntry != entry) {
            shownEntry.adapter.destroy();
        }
        shownEntry = entry;
        currentNetworkName = entry.getDisplayName();
        showTracker.trackShow(currentRequest, entry.adapter, null, entry.bidInfo);
        impressionHistory.recordImpression(entry.name, AdFormat.BANNER, System.currentTimeMillis());
        return ((BannerAdapter) entry.adapter.ad).getView();
    }

    @Override
    public AdFormatEntry getAdNetwork() {
        return size.placement;
    }

    /** Loads the next banner; the one on screen stays until it is replaced. */
    public void loadAd() throws SdkError {
        ConfigStore.checkPermissions(getContext(), true);
        MediationRequest request = currentRequest;
        // Only the old waterfall is stopped here, and its ads are not released, so the banner on
        // screen stays until it is replaced.
        currentRequest = null;
        if (request != null) {
            request.loader.cleanup();
        }
        preload();
    }

    @Override
    public void onLeftApplication(BannerAdapter banner, boolean reload) {
        // A click is reported only while a banner is shown.
        if (shownEntry != null) {
            eventTracker.trackClick(this, shownEntry);
        }
        try {
            if (reload) {
                loadAd();
            }
        } catch (SdkError e) {
            // A failed reload is logged and not thrown back into the network's callback.
            e.logError();
        }
    }
}
