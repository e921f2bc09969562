/*
 * Error with code CURRENTLY_CACHING and a fixed message that subclasses reuse unchanged.
 */
package app.ads.error;

public class CurrentlyCachingError extends SdkError {
    public CurrentlyCachingError() {
        super("CURRENTLY_CACHING", "Currently caching ads...");
    }
}
