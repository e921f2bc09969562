/*
 * Holds one ad's event listener and converts Facebook error objects into AdLoadError values that
 * name that ad as their source.
 */
package ads.mediation.facebook.banner;

import com.facebook.ads.YFYwrfVGjpRChMz;

import app.ads.network.mediation.AdBase;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError;

/**
 * Holds the ad event listener and converts Facebook errors.
 */
public final class ListenerBridge {
    /**
     * The ad named as the source of every converted error.
     */
    public AdBase networkAd = null;
    public AdEventListener listener = null;

    /**
     * Public constructor
     */
    public ListenerBridge(final AdBase networkAd) {
        this.networkAd = networkAd;
    }

    public final AdLoadError convertError(YFYwrfVGjpRChMz error) {
        // Any error code not matched below stays UNKNOWN.
        AdLoadError.ErrorType type = AdLoadError.ErrorType.UNKNOWN;

        switch (error.getErrorCode()) {
            case 1001:
                type = AdLoadError.ErrorType.NO_MORE_INVENTORY;
                break;

            case 1000:
                type = AdLoadError.ErrorType.NETWORK;
                break;

            case 1002:
                type = AdLoadError.ErrorType.INTEGRATION;
                break;

            default: // Nothing to do.
        }

        // Code 1000, for example, gives type NETWORK and a message starting "1000 - ".
        return new AdLoadError(this.networkAd, type, error.getErrorCode() + " - " + error.getErrorMessage());
    }
}
