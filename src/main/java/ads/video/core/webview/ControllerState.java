package ads.video.core.webview;

/**
 * The states a web view controller reports to its page.
 */
public enum ControllerState {
    /**
     * READY is the only value, so a switch over this enum has no other case to handle.
     */
    READY
}
