/*
 * Wraps any Throwable as the cause under code UNKNOWN_EXCEPTION and logs it at ERROR level.
 */
package app.ads.error;

import app.ads.core.Logger;
import app.ads.core.Logger.LogLevel;

public final class UnknownExceptionError extends SdkError {


    public UnknownExceptionError(Throwable cause) {
        super("UNKNOWN_EXCEPTION", "", cause);
    }

    @Override
    public final void logError() {
        getCause();
        String message = getMessage();
        // The cause is passed as the only log argument, alongside the formatted message.
        Object[] args = {getCause()};
        Logger.log(LogLevel.ERROR, message, args);
    }
}
