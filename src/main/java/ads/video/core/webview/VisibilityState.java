package ads.video.core.webview;

/**
 * The MRAID view states the page is told about; value is the MRAID name.
 */
public enum VisibilityState {
    HIDDEN("hidden"),
    DEFAULT("default");

    /**
     * The lowercase MRAID name the page receives, not the constant's name().
     */
    public final String value;

    VisibilityState(String value) {
        this.value = value;
    }
}
