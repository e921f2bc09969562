package ad.banner.show;

import app.ads.sdk.network.format.PlacementLabel;
import app.ads.sdk.network.format.NetworkOrder;

/**
 * Stores and fetches ad results keyed by placement label.
 */
public interface Cache {
    void put(PlacementLabel subKey, NetworkOrder adResult);

    NetworkOrder get(PlacementLabel subKey);
}
