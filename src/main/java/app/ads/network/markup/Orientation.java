package app.ads.network.markup;

/**
 * The orientation an interstitial's markup asks to be shown in, under its markup value.
 */
public enum Orientation {
    PORTRAIT("portrait"),
    LANDSCAPE("landscape");

    public final String value;

    Orientation(String value) {
        this.value = value;
    }
}
