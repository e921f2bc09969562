/*
 * Translates Amazon SDK load errors into the mediation layer's AdLoadError events and hands them
 * to the attached event listener. Each event is tagged with the owning adapter and a "code:
 * message" text.
 */
package amazon.adapter;

import com.amazon.device.ads.AdError;

import app.ads.network.mediation.AdBase;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdEventListener;
import ad.banner.show.AdErrorListener;

/** Contextual error reporting */
public final class AdErrorReporter {

    public AdBase adapter = null;
    /**
     * Set after construction. reportError casts it to AdErrorListener, so a listener of any other
     * type throws ClassCastException.
     */
    public AdEventListener eventListener = null;

    public AdErrorReporter(AdBase adapter) {
        this.adapter = adapter;
    }

    /**
     * Does nothing when no event listener is set, so errors before setAdEventListener are dropped.
     */
    public void reportError(final AdError error) {
        if (this.eventListener != null) {

            // Define the type
            AdLoadError.ErrorType type = AdLoadError.ErrorType.UNKNOWN;
            // INTERNAL_ERROR and any unlisted code keep UNKNOWN. For example, NETWORK_TIMEOUT maps
            // to NETWORK and REQUEST_ERROR to INTEGRATION.
            switch (error.getCode()) {
                case NETWORK_ERROR:
                case NETWORK_TIMEOUT:
                    type = AdLoadError.ErrorType.NETWORK;
                    break;
                case NO_FILL:
                    type = AdLoadError.ErrorType.NO_MORE_INVENTORY;
                    break;
                case REQUEST_ERROR:
                    type = AdLoadError.ErrorType.INTEGRATION;
                    break;
                case INTERNAL_ERROR:
                    type = AdLoadError.ErrorType.UNKNOWN;
            }

            // Send the error
            AdLoadError event = new AdLoadError(
                    this.adapter,
                    type,
                    error.getCode() + ": " + error.getMessage()
            );

            ((AdErrorListener) this.eventListener).onError(event);
        }
    }
}
