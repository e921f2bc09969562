package app.ads.sdk.error.adapter;

import app.ads.error.CodedAdError;

/**
 * No ad can be shown now, e.g. there is no activity to show it in.
 */
public final class AdapterShowException extends CodedAdError {
    public AdapterShowException(String message) {
        // Always reports code SHOW_FAILED with the caller's message.
        super("SHOW_FAILED", message);
    }
}
