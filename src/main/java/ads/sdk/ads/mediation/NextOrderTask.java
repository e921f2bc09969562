package ads.sdk.ads.mediation;

import ad.banner.show.AbstractNetworkMediationManager;
import app.ads.sdk.network.format.NetworkOrder;

/**
 * Hands the fallback network order to its manager on the main thread.
 */
public final class NextOrderTask implements Runnable {
    public final AbstractNetworkMediationManager manager;
    public final NetworkOrder order;

    public NextOrderTask(AbstractNetworkMediationManager manager, NetworkOrder order) {
        this.manager = manager;
        this.order = order;
    }

    @Override
    public void run() {
        // Both fields are final and set at construction, so a task always delivers the same order
        // to the same manager.
        manager.onNetworkOrderReceived(order);
    }
}
