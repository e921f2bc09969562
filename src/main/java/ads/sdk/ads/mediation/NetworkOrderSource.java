package ads.sdk.ads.mediation;

import ads.sdk.ads.request.NetworkOrderRequest;

/**
 * Fetches network orders from the SDK's server for whoever listens.
 */
public interface NetworkOrderSource {
    /**
     * Declares no methods, so it serves only as a marker type.
     */
    interface Listener {
    }

    interface RequestFactory {
        NetworkOrderRequest create();
    }
}
