// Stand-in for Google Mobile Ads' interstitial overlay attached to an ad web view.
package app.sdk.ads.internal.app.view.app;

public class AdOverlay {
}
