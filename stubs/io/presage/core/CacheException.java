// Stand-in for the Ogury SDK's CacheException.
package io.presage.core;

public class CacheException extends Exception {
    public CacheException() {
    }

    public CacheException(Throwable cause) {
        super(cause);
    }
}
