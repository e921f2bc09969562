/*
 * Error reporting that the one-ad-per-interval display limit, given in milliseconds, was exceeded.
 */
package app.ads.error;

public final class CappingError extends SdkError {
    public CappingError(long cappingInterval) {
        super("CAPPING", String.format("Limit of 1 ad displayed per %d ms has been exceeded.", Long.valueOf(cappingInterval)));
    }
}
