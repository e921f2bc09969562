// Stand-in for the Ogury SDK's RequestException.
package io.presage.core;

public class RequestException extends Exception {
    public RequestException(Throwable cause) {
        super(cause);
    }
}
