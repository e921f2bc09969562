package app.ads.sdk.network.format;

/**
 * A sub-key of a format's cache entries, such as a placement's label.
 */
public final class ActivityLifecycle {
    public final String label;

    public ActivityLifecycle(String label) {
        this.label = label;
    }
}
