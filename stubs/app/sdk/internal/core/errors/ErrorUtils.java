// Stand-in for ironSource's error builder: "<ad unit> - <reason>" under one load-failed code.
package app.sdk.internal.core.errors;

import app.mediation.sdk.errors.AdError2;

public final class ErrorUtils {
    public static final class ErrorBuilder {
        public static final int LOAD_FAILED = 1000;

        public static AdError2 createError(String reason, String adUnit) {
            return new AdError2(LOAD_FAILED, adUnit + " - " + reason);
        }
    }
}
