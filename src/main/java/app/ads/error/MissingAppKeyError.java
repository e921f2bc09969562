/*
 * Error with code MISSING_APP_KEY, reported at ERROR rather than the default WARNING severity.
 */
package app.ads.error;

import app.ads.core.Logger.LogLevel;

public final class MissingAppKeyError extends CodedAdError {
    public MissingAppKeyError() {
        super("MISSING_APP_KEY", "BribeTra.setAppKey(); not called");
    }

    @Override
    public final LogLevel getSeverity() {
        return LogLevel.ERROR;
    }
}
