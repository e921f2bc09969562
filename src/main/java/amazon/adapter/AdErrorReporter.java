package amazon.adapter;

import com.amazon.device.ads.AdError;

import app.ads.network.mediation.AdErrorEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkInstance;
import app.ads.network.loader.BannerNetworks.OrderLoaders.AdErrorListener;

/** Contextual error reporting */
public final class AdErrorReporter {

    public AdNetworkInstance adapter = null;
    public AdEventListener eventListener = null;

    public AdErrorReporter(AdNetworkInstance adapter) {
        this.adapter = adapter;
    }

    /**
     * Does nothing when no event listener is set, so errors before setEventListener are dropped.
     */
    public void reportError(final AdError error) {
        if (this.eventListener != null) {

            // Define the type
            AdErrorEvent.ErrorType type = AdErrorEvent.ErrorType.UNKNOWN;
            // Codes without a case, and INTERNAL_ERROR, stay UNKNOWN.
            switch (error.getCode()) {
                case NETWORK_ERROR:
                case NETWORK_TIMEOUT:
                    type = AdErrorEvent.ErrorType.NETWORK;
                    break;
                case NO_FILL:
                    type = AdErrorEvent.ErrorType.NO_MORE_INVENTORY;
                    break;
                // A rejected request points to a setup problem rather than a missing ad.
                case REQUEST_ERROR:
                    type = AdErrorEvent.ErrorType.INTEGRATION;
                    break;
                case INTERNAL_ERROR:
                    type = AdErrorEvent.ErrorType.UNKNOWN;
            }

            // Send the error
            AdErrorEvent event = new AdErrorEvent(
                    this.adapter,
                    type,
                    error.getCode() + ": " + error.getMessage()
            );

            ((AdErrorListener) this.eventListener).onError(event);
        }
    }
}
