package ad.banner.show;

import app.ads.sdk.adapter.NetworkAdapter;

/**
 * Whether the manager's ad is on screen, and from which network.
 */
public final class ShowState {
    public boolean showing;
    public String network;
    public NetworkAdapter adapter;

    /**
     * All three fields change together under the lock, so a reader holding the same lock never
     * sees parts of two updates.
     */
    public synchronized void updateShowState(boolean showing, String network, NetworkAdapter adapter) {
        this.showing = showing;
        this.network = network;
        this.adapter = adapter;
    }
}
