package app.ads.core;

import app.ads.sdk.core.callback.Callback;
import app.ads.sdk.model.format.AdFormat;

/**
 * Hands an event to a listener that may be missing: nothing happens without one, and what the
 * listener throws is logged and reported under the tag instead of reaching the caller.
 */
public final class SafeListenerDispatcher {
    public static void dispatch(String tag, Object listener, Callback<Object> callback) {
        if (listener == null) {
            return;
        }
        try {
            // Throwable is caught, so Errors from the listener are swallowed as well, and the
            // caller always returns normally.
            callback.accept(listener);
        } catch (Throwable e) {
            Logger.log(Logger.LogLevel.ERROR, tag, e);
            // Casting null to AdFormat selects which report overload is called.
            ErrorReporter.report(tag, (AdFormat) null, e);
        }
    }
}
