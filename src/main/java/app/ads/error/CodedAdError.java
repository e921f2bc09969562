package app.ads.error;

import java.util.List;

/**
 * Thin subclass that forwards both SdkError constructor forms unchanged.
 */
public class CodedAdError extends SdkError {
    public CodedAdError(String errorCode, String message) {
        super(errorCode, message);
    }

    public CodedAdError(String errorCode, List<String> args) {
        super(errorCode, args);
    }
}
