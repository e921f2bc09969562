package ads.sdk.ads;

/**
 * Told when a network-order request has its answer.
 */
public interface RequestCallback {
    /**
     * NetworkOrderRequest calls it only with true, after the answer was parsed.
     */
    void onResult(boolean received);
}
