package app.ads.network.common.exception;

/**
 * A network's mediation settings could not be read, so none of its ads load.
 */
public class InvalidSettingsException extends Exception {
    public final String network;

    /**
     * Not an AdConfigException, so catching that type will not catch this.
     */
    public InvalidSettingsException(String network, Throwable cause) {
        super("Invalid mediation settings for " + network, cause);
        this.network = network;
    }
}
