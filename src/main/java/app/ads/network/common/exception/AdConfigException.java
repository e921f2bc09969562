package app.ads.network.common.exception;

/**
 * A network's settings or ad-unit config could not be read.
 */
public class AdConfigException extends Exception {
    /**
     * The network name exactly as passed in; it also appears in the message.
     */
    public final String network;

    public AdConfigException(String network) {
        // The message is "Invalid configuration for " followed by the network.
        super("Invalid configuration for " + network);
        this.network = network;
    }

    public AdConfigException(String network, Throwable cause) {
        super("Invalid configuration for " + network, cause);
        this.network = network;
    }
}
