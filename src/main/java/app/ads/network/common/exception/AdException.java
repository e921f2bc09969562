package app.ads.network.common.exception;

/**
 * A network's adapter cannot serve the ad it was asked for.
 */
public class AdException extends AdConfigException {
    /**
     * Catch blocks for AdConfigException also catch this; the message still reads as an invalid
     * configuration.
     */
    public AdException(String network) {
        super(network);
    }
}
