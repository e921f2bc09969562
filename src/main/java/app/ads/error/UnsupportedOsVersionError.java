/*
 * Warning-level error with code UNSUPPORTED_OS_VERSION naming the minimum supported platform
 * version.
 */
package app.ads.error;

public final class UnsupportedOsVersionError extends SdkError {
    public UnsupportedOsVersionError() {
        super("UNSUPPORTED_OS_VERSION", "BribeTra only shows ads for Android SDK >= 2.1 - Eclair.");
    }
}
