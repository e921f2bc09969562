package com.bribetra.sdk;

import ad.banner.show.StateTag;

/**
 * Sets a BannerView's visibility for the SDK; a forced value (e.g. GONE after a show error) is
 * kept as the view's override until it is cleared with null.
 */
public final class BannerView$Visibility implements StateTag {
    public final BannerView bannerView;
    public Integer override;

    public BannerView$Visibility(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    public void applyVisibility(Integer visibility, boolean forced) {
        // Forced calls always replace override, and a null clears it; unforced calls leave
        // override alone.
        if (forced) {
            override = visibility;
        }
        // A null visibility leaves the view unchanged.
        if (visibility != null) {
            bannerView.setVisibility(visibility);
        }
    }
}
