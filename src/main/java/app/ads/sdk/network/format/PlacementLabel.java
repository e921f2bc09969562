package app.ads.sdk.network.format;

/**
 * A sub-key of a format's cache entries, such as a placement's label.
 */
public final class PlacementLabel {
    public final String label;

    /**
     * Holds the label as given; it cannot change afterwards.
     */
    public PlacementLabel(String label) {
        this.label = label;
    }
}
