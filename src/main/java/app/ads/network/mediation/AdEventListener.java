package app.ads.network.mediation;

/**
 * The core's listener for one network's load; the adapter also tells it when its shown ad is
 * closed.
 */
public interface AdEventListener {
    /**
     * Called when a shown ad is dismissed, e.g. a rewarded video closing.
     */
    void onClosed();
}
