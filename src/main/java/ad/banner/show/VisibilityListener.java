package ad.banner.show;

import app.ads.error.SdkError;

/**
 * Hears when the BannerView is shown or hidden, and attached to or detached from its window.
 */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);

    void onWindowChanged(boolean attachedToWindow);

    /**
     * Reports an error together with the visibility at the time.
     */
    void onVisibilityError(boolean visible, SdkError error);
}
