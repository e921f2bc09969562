package ad.banner.show.params;

import app.ads.network.BannerSize2;

/**
 * What the app asks of a BannerView: the size of its banners.
 */
public final class BannerParams {
    public final BannerSize2 size;

    public BannerParams(BannerSize2 size) {
        this.size = size;
    }
}
