package app.ads.sdk.adapter;

import ad.banner.ad.model.config.AppEntry;
import ad.banner.show.AbstractShowableNetworkMediationManager;
import ad.banner.show.NetworkOrderLoader;
import app.ads.network.mediation.AdAdapter;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.sdk.error.adapter.AdapterShowException;
import app.ads.sdk.error.adapter.NetworkNotReadyError;
import app.ads.sdk.network.interstitial.InterstitialEventListener;

import android.app.Activity;

/**
 * One network's ad in a waterfall: starts its load with the entry's settings, shows it, and hands
 * what happens to the shown ad to the manager that showed it.
 */
public class NetworkAdapter implements ShowableAdapter, InterstitialEventListener {
    public final AppEntry entry;
    public final AdNetworkAdapter network;
    public final AdAdapter ad;
    public AbstractShowableNetworkMediationManager manager;
    /** Its ad took the entry's settings: only then is there anything to destroy. */
    public boolean started;
    /** Set while its ad's show() runs: a failure reported then means the ad was not shown. */
    public boolean showing;
    /** The failure its ad reported while showing: the show fails with it unless a later ad shows. */
    public AdapterShowException showFailure;

    public NetworkAdapter(AppEntry entry, AdNetworkAdapter network, AdAdapter ad) {
        this.entry = entry;
        this.network = network;
        this.ad = ad;
    }

    public AdNetworkAdapter get() {
        return network;
    }

    /**
     * The same task serves as both the ad's event listener and its event.
     */
    public void setLoader(NetworkOrderLoader.LoadTask task) {
        ad.setAdEventListener(task);
        ad.setAdEvent(task);
    }

    /**
     * The show listener is set before load so early callbacks reach this adapter, and the manifest
     * is checked before configure. started becomes true only once configure succeeds, so a throw
     * in either step leaves destroy with nothing to do. The bid info is taken from the config
     * before load starts.
     */
    public void start() throws Exception {
        if (ad instanceof AdListener2) {
            ((AdListener2) ad).setShowListener(this);
        }
        ad.declareManifestEntries();
        ad.configure(entry.options);
        started = true;
        entry.bidInfo = ad.getConfig();
        ad.load();
    }

    public boolean isLoaded() {
        return ad.isReady();
    }

    public void attachManager(AbstractShowableNetworkMediationManager manager) {
        this.manager = manager;
    }

    @Override
    public void setActivity(Activity activity) {
        ad.setActivity(activity);
    }

    /**
     * showing is cleared in finally, even when the ad's show throws. A failure reported during
     * show surfaces as NetworkNotReadyError, and because showFailure stays set, every later show
     * of this adapter throws too.
     */
    @Override
    public void show() throws NetworkNotReadyError, AdapterShowException {
        if (!ad.isReady()) {
            throw new NetworkNotReadyError(entry.name);
        }
        showing = true;
        try {
            ad.show();
        } finally {
            showing = false;
        }
        if (showFailure != null) {
            throw new NetworkNotReadyError(entry.name);
        }
    }

    public void destroy() {
        if (started) {
            ad.destroy();
        }
    }

    /**
     * Without a manager, opened, click and closed events are dropped.
     */
    @Override
    public void onAdOpened() {
        if (manager != null) {
            manager.resultListener.onShown();
        }
    }

    @Override
    public void onAdLeftApplication(AdAdapter adapter) {
        if (manager != null) {
            manager.eventTracker.trackClick(manager, entry);
            manager.resultListener.onClicked();
        }
    }

    @Override
    public void onAdClosed(AdAdapter adapter) {
        if (manager != null) {
            manager.onCurrentAdHidden(this);
            manager.resultListener.onClosed();
        }
    }

    /**
     * An ad that fails while its show() runs was not shown; one that fails later ends like a closed
     * one. Either way its network is not used again until the app is launched again.
     */
    @Override
    public void onAdFailedToShow(AdAdapter adapter, AdLoadError error) {
        if (manager != null) {
            manager.networkDeactivator.deactivateNetwork(entry.name);
            if (showing) {
                showFailure = new AdapterShowException(entry.getDisplayName() + ": " + error.message);
            } else {
                onAdClosed(adapter);
            }
        }
    }
}
