/*
 * Error with code ACTIVITY_PARAMETER_IS_NULL whose message begins with the supplied shortName,
 * reported at ERROR severity instead of WARNING.
 */
package app.ads.error;

import app.ads.core.Logger.LogLevel;
import app.common.util.text.StringUtils;

public final class NullActivityError extends SdkError {
    public NullActivityError(String shortName) {
        super("ACTIVITY_PARAMETER_IS_NULL", StringUtils.concat(shortName, " activity parameter is null."));
    }

    @Override
    public final LogLevel getSeverity() {
        return LogLevel.ERROR;
    }
}
