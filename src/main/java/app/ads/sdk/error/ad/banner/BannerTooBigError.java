package app.ads.sdk.error.ad.banner;

import app.ads.error.CodedAdError;
import app.ads.network.BannerAdSize;

import com.bribetra.sdk.BannerView;

/**
 * The BannerView has no room for a banner of the requested size.
 */
public final class BannerTooBigError extends CodedAdError {
    public BannerTooBigError(BannerView bannerView, BannerAdSize size) {
        // The message names the requested size by its placement id, so size must not be null.
        super("BANNER_SIZE_TOO_BIG", "The BannerView is too small for a " + size.placement.placementId + " banner.");
    }
}
