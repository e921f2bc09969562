package sdk.internal.sdk.sdk.sdk.ads.view;

/**
 * The format a web-view ad reports.
 */
public enum AdFormat {
    /**
     * Reported by DisplayWebViewAd. VideoWebViewAd reports VIDEO.
     */
    DISPLAY,
    VIDEO
}
