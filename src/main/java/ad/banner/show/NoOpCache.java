package ad.banner.show;

import app.ads.sdk.network.format.ActivityLifecycle;
import app.ads.sdk.network.format.AdResult;

/**
 * Cache that keeps nothing: put is ignored and get always returns null.
 */
public final class NoOpCache implements Cache {
    @Override
    public final AdResult get(ActivityLifecycle subKey) {
        return null;
    }

    @Override
    public final void put(ActivityLifecycle subKey, AdResult adResult) {
    }
}
