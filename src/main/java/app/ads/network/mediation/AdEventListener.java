package app.ads.network.mediation;

/**
 * The core's listener for one network's load; the adapter also tells it when its loaded ad is
 * gone.
 */
public interface AdEventListener {
    void onClosed();
}
