/*
 * Pairs an ad network with its start time and timeout, and asks its adapter whether it has loaded.
 */
package app.ads.sdk.show;

import app.ads.core.Logger;
import ad.banner.ad.model.config.AppEntry;

public final class NetworkLoadCheck {
    public long startTime = 0;
    public long timeout = 0;
    public AppEntry network;

    public NetworkLoadCheck(final AppEntry ad_network,final  long delay) {
        network = ad_network;
        startTime = System.currentTimeMillis();
        timeout = delay;
    }
    public final boolean isLoaded() {
        try {
            return this.network.adapter.isLoaded();
        }
        catch (Throwable exc) {
            // Adapter errors are logged, not rethrown, so a failing check reports not loaded.
            Logger.log(Logger.LogLevel.ERROR, "Cannot check if network '%s' has been properly loaded. Mediation will continue", network.getDisplayName(), exc);
        }

        return false;
    }
}
