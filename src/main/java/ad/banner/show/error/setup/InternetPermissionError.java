package ad.banner.show.error.setup;

import app.ads.core.Logger.LogLevel;
import app.ads.error.CodedAdError;

/**
 * Reports that the app's manifest lacks android.permission.INTERNET, without which no ad loads.
 */
public final class InternetPermissionError extends CodedAdError {
    public InternetPermissionError() {
        super("MISSING_INTERNET_PERMISSION", "Add android.permission.INTERNET to the manifest.");
    }

    /**
     * Always ERROR rather than a warning, because no ad can load without the permission.
     */
    @Override
    public final LogLevel getSeverity() {
        return LogLevel.ERROR;
    }
}
