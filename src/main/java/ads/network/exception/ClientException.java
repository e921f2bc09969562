package ads.network.exception;

/**
 * The SDK's server refused a request with a 4xx status.
 */
public final class ClientException extends Exception {
    public final int code;

    public ClientException(int code) {
        // The message carries the status: code 404 gives "Client Error : 404".
        super("Client Error : " + code);
        this.code = code;
    }
}
