package app.ads.network.mediation;

import ad.banner.show.AdErrorListener;
import ad.banner.show.NetworkOrderLoader;
import app.ads.network.mediation.listener.InterstitialShowListener;

/**
 * One ad's listeners, found by the placement id its network's callbacks name: the load listener
 * (the core's load task) and the show listener.
 */
public final class AdListenerContainer {
    public final AdAdapter ad;
    /**
     * Matched against the id the network's callbacks name. It stays null until set.
     */
    public String placementId;
    public AdEventListener callback;
    public InterstitialShowListener listener;

    public AdListenerContainer(AdAdapter ad) {
        this.ad = ad;
    }

    public void notifyLoaded() {
        // The callback must be a NetworkOrderLoader.LoadTask. With no callback, the event is
        // dropped.
        if (callback != null) {
            ((NetworkOrderLoader.LoadTask) callback).run();
        }
    }

    public void onError(AdLoadError error) {
        // Here the callback must be an AdErrorListener instead.
        if (callback != null) {
            ((AdErrorListener) callback).onError(error);
        }
    }
}
