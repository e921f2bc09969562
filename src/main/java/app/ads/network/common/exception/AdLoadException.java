package app.ads.network.common.exception;

/**
 * A network cannot load in this app, e.g. its manifest entries are missing.
 */
public class AdLoadException extends Exception {
    /**
     * The message is passed through as given.
     */
    public AdLoadException(String message) {
        super(message);
    }
}
