package ads.mediation.facebook.banner;

import com.facebook.ads.AdError;

import ads.mediation.facebook.core.AdContext;
import ads.mediation.facebook.core.AdErrorInfo;
import app.ads.network.mediation.AdEventListener;

/**
 * Holds the ad event listener and converts Facebook errors.
 */
public final class ListenerBridge {
    public AdContext context = null;
    public AdEventListener listener = null;

    /**
     * Public constructor
     */
    public ListenerBridge(final AdContext context) {
        this.context = context;
    }

    public final AdErrorInfo convertError(AdError error) {
        AdErrorInfo.ErrorType type = AdErrorInfo.ErrorType.UNKNOWN;

        // Only codes 1000, 1001 and 1002 get a specific type; every other code stays UNKNOWN.
        switch (error.getErrorCode()) {
            case 1001:
                type = AdErrorInfo.ErrorType.NO_MORE_INVENTORY;
                break;

            case 1000:
                type = AdErrorInfo.ErrorType.NETWORK;
                break;

            case 1002:
                type = AdErrorInfo.ErrorType.INTEGRATION;
                break;

            default: // Nothing to do.
        }

        // The message keeps the raw code, so code 1001 with message "No fill" gives "1001 - No
        // fill".
        return new AdErrorInfo(this.context, type, error.getErrorCode() + " - " + error.getErrorMessage());
    }
}
