package app.ads.network.common.exception;

/**
 * A network's SDK cannot take the ad request, e.g. its ad service is missing.
 */
public class AdRequestException extends AdLoadException {
    /**
     * Catch blocks for AdLoadException also catch this.
     */
    public AdRequestException(String message) {
        super(message);
    }
}
