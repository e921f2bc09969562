/*
 * Cache that stores nothing: put discards every result and get always returns null, so each lookup
 * misses.
 */
package ad.banner.show;

import app.ads.sdk.network.format.PlacementLabel;
import app.ads.sdk.network.format.NetworkOrder;

public final class NoOpCache implements Cache {
    @Override
    public final NetworkOrder get(PlacementLabel subKey) {
        return null;
    }

    @Override
    public final void put(PlacementLabel subKey, NetworkOrder adResult) {
    }
}
