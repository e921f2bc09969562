package ad.banner.show;

import app.ads.sdk.network.format.ActivityLifecycle;
import app.ads.sdk.network.format.AdResult;

/**
 * Stores and fetches ad results keyed by activity lifecycle.
 */
public interface Cache {
    void put(ActivityLifecycle subKey, AdResult adResult);

    AdResult get(ActivityLifecycle subKey);
}
