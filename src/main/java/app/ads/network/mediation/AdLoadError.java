package app.ads.network.mediation;

/**
 * Why a network could not load its ad.
 */
public final class AdLoadError {
    public enum ErrorType {
        UNKNOWN, INTEGRATION, NETWORK, NO_MORE_INVENTORY
    }

    /**
     * Null when the network cannot tell which ad failed, as with Chartboost.
     */
    public final AdBase ad;
    public final ErrorType errorType;
    /**
     * Null when built with the two-argument constructor.
     */
    public final String message;

    public AdLoadError(AdBase ad, ErrorType errorType) {
        this(ad, errorType, null);
    }

    public AdLoadError(AdBase ad, ErrorType errorType, String message) {
        this.ad = ad;
        this.errorType = errorType;
        this.message = message;
    }
}
