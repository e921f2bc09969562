package app.ads.network.mediation;

import ad.banner.show.AdErrorListener;
import ad.banner.show.NetworkOrderLoader;
import app.ads.network.mediation.listener.AdError2;

/**
 * One ad's listeners, found by the placement id its network's callbacks name: the load listener
 * (the core's load task) and the show listener.
 */
public final class AdListenerContainer {
    public final AdCallback ad;
    public String placementId;
    public AdEventListener callback;
    public AdError2 listener;

    public AdListenerContainer(AdCallback ad) {
        this.ad = ad;
    }

    public void notifyLoaded() {
        if (callback != null) {
            ((NetworkOrderLoader.LoadTask) callback).run();
        }
    }

    public void onError(AdLoadError error) {
        if (callback != null) {
            ((AdErrorListener) callback).onError(error);
        }
    }
}
