package ads.network.exception;

/**
 * The SDK's server failed a request with a 5xx status.
 */
public final class ServerException extends Exception {
    /**
     * Takes the full text; NetworkOrderRequest passes "Server Error : " plus the status.
     */
    public ServerException(String message) {
        super(message);
    }
}
