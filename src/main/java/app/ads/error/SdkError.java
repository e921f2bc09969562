/*
 * Base of the ad error types. Each error keeps a string code and builds its exception message from
 * that code plus the first argument. Any further arguments go to SdkException as details.
 * String-message constructors wrap the message in a one-element list, and getSeverity defaults to
 * WARNING.
 */
package app.ads.error;

import app.ads.sdk.core.SdkException;
import app.ads.core.Logger.LogLevel;
import app.common.util.text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SdkError extends SdkException {
    public String errorCode;

    public SdkError(final String errorCode, List<String> args) {
        super(formatMessage(errorCode, args), detailsOf(args), null);
        this.errorCode = errorCode;
    }

    /** Returns every argument after the first one, or null when there are none. */
    public static List<String> detailsOf(List<String> args) {
        if (args == null || args.size() == 0) {
            return null;
        }
        List<String> result = new ArrayList<String>();
        for (int i = 1; i < args.size(); i++) {
            result.add(args.get(i));
        }
        return result;
    }

    public SdkError(String errorCode, String message, Throwable ex) {
        // Because the message becomes a one-element list, the details are an empty list rather
        // than null, the same as with the two-string constructor.
        super(formatMessage(errorCode, Arrays.asList(message)), detailsOf(Arrays.asList(message)), ex);
        this.errorCode = errorCode;
    }

    public SdkError(String errorCode, String message) {
        this(errorCode, Arrays.asList(message));
    }

    public static String formatMessage(String errorCode, List<String> args) {
        // Locale.US keeps the header text fixed. For example, code NO_FILL with one message gets
        // that message after a ": " separator, while null or empty args leave only the header.
        String result = String.format(Locale.US, "Following error occurred: %s", errorCode);
        if (args != null && !args.isEmpty()) {
            result = StringUtils.appendWithSeparator(result, ": ").append(args.get(0)).toString();
        }
        return result;
    }

    public LogLevel getSeverity() {
        return LogLevel.WARNING;
    }
}
