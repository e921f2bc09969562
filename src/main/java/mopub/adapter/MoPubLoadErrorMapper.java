package mopub.adapter;

import app.ads.network.mediation.AdBase;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdLoadError.ErrorType;

import com.mopub.mobileads.MoPubErrorCode;

/**
 * Holds a MoPub ad's load listener and turns MoPub's error codes into that ad's load errors.
 */
public final class MoPubLoadErrorMapper {
    public final AdBase ad;
    /**
     * Set by the owning ad. While it is null, mapped errors are not delivered.
     */
    public AdEventListener listener = null;

    public MoPubLoadErrorMapper(AdBase ad) {
        this.ad = ad;
    }

    /** The MoPub code's name is kept as the message; codes not listed are UNKNOWN. */
    public AdLoadError toAdError(MoPubErrorCode errorCode) {
        ErrorType errorType = ErrorType.UNKNOWN;
        // A null code throws NullPointerException at the switch.
        switch (errorCode) {
            case NO_FILL:
                errorType = ErrorType.NO_MORE_INVENTORY;
                break;
            case NETWORK_TIMEOUT:
                errorType = ErrorType.NETWORK;
                break;
            case MISSING_AD_UNIT_ID:
                errorType = ErrorType.INTEGRATION;
                break;
        }
        // For example, NETWORK_TIMEOUT gives type NETWORK with the message "NETWORK_TIMEOUT".
        return new AdLoadError(ad, errorType, errorCode.name());
    }
}
