// Stand-in for the Ogury SDK's HashException.
package io.presage.core;

public class HashException extends Exception {
    public HashException(Throwable cause) {
        super(cause);
    }
}
