/*
 * CurrentlyCachingError subtype that keeps its parent's code and message unchanged.
 */
package app.ads.error;

public final class ConfigNotLoadedError extends CurrentlyCachingError {
}
