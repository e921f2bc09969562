package ad.banner.show;

import app.ads.sdk.network.format.PlacementLabel;
import app.ads.sdk.network.format.AdResult;

/**
 * Stores and fetches ad results keyed by activity lifecycle.
 */
public interface Cache {
    void put(PlacementLabel activityLifecycle, AdResult adResult);

    AdResult get(PlacementLabel activityLifecycle);
}
