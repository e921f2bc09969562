package sdk.internal.sdk.sdk.sdk.ads.view;

/**
 * The transforms a web-view ad applies, one set per format.
 */
public enum FutureTransforms {
    /**
     * Used by DisplayWebViewAd. VideoWebViewAd uses VIDEO.
     */
    DISPLAY,
    VIDEO
}
