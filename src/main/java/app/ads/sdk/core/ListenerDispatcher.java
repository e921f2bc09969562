package app.ads.sdk.core;

import app.ads.sdk.core.callback.Callback;

import java.util.ArrayList;
import java.util.Set;

/**
 * Calls a callback for each listener of a set, on a copy so a listener may leave the set.
 */
public final class ListenerDispatcher {
    /**
     * Runs on a copy, so a listener added during dispatch waits for the next call, and one removed
     * is still called this time.
     */
    public static <T> void dispatch(Set<T> listeners, Callback<? super T> callback) {
        for (T listener : new ArrayList<>(listeners)) {
            callback.accept(listener);
        }
    }
}
