/*
 * Another CurrentlyCachingError subtype, inheriting its code, message and warning severity
 * unchanged.
 */
package app.ads.error;

public final class NoCurrentRequestError extends CurrentlyCachingError {
}
