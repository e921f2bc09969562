package app.ads.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.ads.core.Logger.LogLevel;

import org.junit.Test;

public class AdErrorTest {
    @Test
    public void errorsCarryTheirCodesAndMessages() {
        IllegalStateException cause = new IllegalStateException("boom");
        // Errors and codes pair by index: 2 capping, 4 missing app key, 5 null activity, 7
        // unknown.
        SdkError[] errors = {new NoFillError(), new NoInternetError(), new CappingError(30000),
                new CurrentlyCachingError(), new MissingAppKeyError(), new NullActivityError("show"),
                new UnsupportedOsVersionError(), new UnknownExceptionError(cause)};
        String[] codes = {"NO_FILL", "NO_INTERNET", "CAPPING", "CURRENTLY_CACHING", "MISSING_APP_KEY",
                "ACTIVITY_PARAMETER_IS_NULL", "UNSUPPORTED_OS_VERSION", "UNKNOWN_EXCEPTION"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], errors[i].errorCode);
            // Every message starts with "Following error occurred: " followed by the code.
            assertEquals(0, errors[i].getMessage().indexOf("Following error occurred: " + codes[i]));
        }
        // The capping interval in ms goes into the text, here 30000.
        assertEquals("Following error occurred: CAPPING: Limit of 1 ad displayed per 30000 ms has been exceeded.",
                errors[2].getMessage());
        assertEquals("Following error occurred: ACTIVITY_PARAMETER_IS_NULL: show activity parameter is null.",
                errors[5].getMessage());
        assertSame(cause, errors[7].getCause());
        // A missing app key logs as ERROR; no fill only as WARNING.
        assertEquals(LogLevel.ERROR, errors[4].getSeverity());
        assertEquals(LogLevel.WARNING, errors[0].getSeverity());
    }

    @Test
    public void extraArgumentsBecomeDetails() {
        // The first argument ends the message after ": " and the rest become details; a null list
        // leaves the code alone.
        CodedAdError error = new CodedAdError("X", java.util.Arrays.asList("first", "second", "third"));
        assertEquals("Following error occurred: X: first", error.getMessage());
        assertEquals(java.util.Arrays.asList("second", "third"), error.details);
        assertEquals("Following error occurred: X", new CodedAdError("X", (java.util.List<String>) null).getMessage());
    }
}
