// Stand-in for the Ogury SDK's CryptoException.
package io.presage.core;

public class CryptoException extends Exception {
    public CryptoException(Throwable cause) {
        super(cause);
    }
}
