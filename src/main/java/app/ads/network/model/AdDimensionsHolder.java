package app.ads.network.model;

/**
 * A banner ad's size in pixels.
 */
public final class AdDimensionsHolder {
    public final int width;
    public final int height;

    /**
     * Sizes are stored as given, with no check for zero or negative values.
     */
    public AdDimensionsHolder(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
