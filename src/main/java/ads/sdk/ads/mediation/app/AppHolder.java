package ads.sdk.ads.mediation.app;

import app.ads.core.AppKeyCache;

/**
 * The app the SDK serves, known by the app key it was started with.
 */
public final class AppHolder {
    public String getAppKey() {
        // Reads the cache on every call rather than keeping a copy.
        return AppKeyCache.getAppKey();
    }
}
