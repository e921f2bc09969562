package app.ads.network.mediation;

/**
 * Why a network could not load its ad.
 */
public final class AdLoadError {
    public enum ErrorType {
        UNKNOWN, INTEGRATION, NETWORK, NO_MORE_INVENTORY
    }

    public final AdBase owner;
    public final ErrorType errorType;
    public final String message;

    public AdLoadError(AdBase owner, ErrorType errorType) {
        this(owner, errorType, null);
    }

    public AdLoadError(AdBase owner, ErrorType errorType, String message) {
        this.owner = owner;
        this.errorType = errorType;
        this.message = message;
    }
}
