package app.ads.error;

import java.util.List;

/**
 * Thin subclass that forwards both AdError2 constructor forms unchanged.
 */
public class CodedAdError extends AdError2 {
    public CodedAdError(String errorCode, String message) {
        super(errorCode, message);
    }

    public CodedAdError(String errorCode, List<String> args) {
        super(errorCode, args);
    }
}
