// Stand-in for the Ogury SDK's holder of hidden crypto strings: the SDK hides their text, so none is given (null).
package io.presage.core;

public final class CryptoStrings {
    public static final class Digest {
        public static final String ALGORITHM = null;
    }
}
