/*
 * Turns a numeric DoubleClick load-failure code into an AdLoadError and hands it to the listener.
 * The owner assigns the listener through the public field after construction. Until it is set,
 * failures are silently dropped.
 */
package app.ads.doubleclick;

import app.ads.network.mediation.AdBase;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdEventListener;

import ad.banner.show.AdErrorListener;

public final class DoubleClickLoadErrorReporter {

    /**
     * The AdBase against which every reported AdLoadError is raised.
     */
    public AdBase config;
    public AdEventListener listener;

    public DoubleClickLoadErrorReporter(final AdBase config) {
        this.config = null;
        this.listener = null;
        this.config = config;
    }

    // Maps the network's load error code to an error type and reports it.
    public final void onAdFailedToLoad(final int i) {
        if (this.listener != null) {
            // Codes outside 0 to 3 match no case and keep UNKNOWN. For example, code 7 is reported
            // as UNKNOWN with message "7".
            AdLoadError.ErrorType errorType = AdLoadError.ErrorType.UNKNOWN;
            switch (i) {
                case 0: {
                    errorType = AdLoadError.ErrorType.UNKNOWN;
                    break;
                }
                case 1: {
                    errorType = AdLoadError.ErrorType.INTEGRATION;
                    break;
                }
                case 2: {
                    errorType = AdLoadError.ErrorType.NETWORK;
                    break;
                }
                case 3: {
                    errorType = AdLoadError.ErrorType.NO_MORE_INVENTORY;
                    break;
                }
            }
            ((AdErrorListener)this.listener).onError(new AdLoadError(this.config, errorType, Integer.toString(i)));
        }
    }

}
