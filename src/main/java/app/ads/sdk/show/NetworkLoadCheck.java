package app.ads.sdk.show;

import app.ads.core.Logger;
import app.ads.sdk.network.model.AdNetwork;

/**
 * Records when a network check began and how long it may take.
 */
public final class NetworkLoadCheck {
    public long startTime = 0;
    public long timeout = 0;
    public AdNetwork network;

    public NetworkLoadCheck(final AdNetwork ad_network,final  long delay) {
        network = ad_network;
        startTime = System.currentTimeMillis();
        timeout = delay;
    }
    public final boolean isLoaded() {
        try {
            // Any failure from the status provider counts as not loaded, so mediation continues.
            return this.network.loadStatusProvider.isLoaded();
        }
        catch (Throwable exc) {
            Logger.log(Logger.LogLevel.ERROR, "Cannot check if network '%s' has been properly loaded. Mediation will continue", network.getName(), exc);
        }

        return false;
    }
}
