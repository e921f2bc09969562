// Stand-in for Google Mobile Ads' host of an ad overlay.
package app.sdk.ads.internal.app.view;

public interface AdOverlayHost {
    AdController getAdController();
}
