package ad.banner.show;

import app.ads.network.mediation.AdLoadError;

/**
 * Hears that a network failed to load.
 */
public interface AdErrorListener {
    /**
     * error is the failure of one network's load.
     */
    void onError(AdLoadError error);
}
