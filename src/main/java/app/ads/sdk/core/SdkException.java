package app.ads.sdk.core;

import app.ads.core.Logger;
import app.ads.core.Logger.LogLevel;

import java.util.List;

/**
 * Base of the SDK's checked errors: a message, optional detail lines and a cause, logged at the
 * severity that the subclass gives.
 */
public abstract class SdkException extends Exception {
    /**
     * Stored as given, not copied, and may be null.
     */
    public final List<String> details;

    public SdkException(String message, List<String> details, Throwable cause) {
        super(message, cause);
        this.details = details;
    }

    public abstract LogLevel getSeverity();

    public void logError() {
        log(getSeverity());
    }

    /**
     * Detail lines are passed as log arguments only when there is at least one; null and empty log
     * the message alone.
     */
    public void log(LogLevel level) {
        if (details == null || details.isEmpty()) {
            Logger.log(level, getMessage());
        } else {
            Logger.log(level, getMessage(), details.toArray());
        }
    }
}
