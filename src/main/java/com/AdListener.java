package com;

import com.bribetra.sdk.BannerView;

/**
 * The app's listener of a BannerView: a banner was shown in it, or could not be.
 */
public interface AdListener {
    void onBannerShown(BannerView bannerView);

    /**
     * Called instead of onBannerShown when a banner could not be shown.
     */
    void onShowError(BannerView bannerView, String errorCode);
}
