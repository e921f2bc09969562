package ad.banner.show.params;

import app.ads.network.BannerAdSize;

/**
 * What the app asks of a BannerView: the size of its banners.
 */
public final class BannerParams {
    /**
     * The size of every banner the view loads.
     */
    public final BannerAdSize size;

    public BannerParams(BannerAdSize size) {
        this.size = size;
    }
}
