package app.ads.sdk.core.callback;

/**
 * Receives one value.
 */
public interface Callback<T> {
    /**
     * Called once per value; ListenerDispatcher calls it once per listener.
     */
    void accept(T value);
}
