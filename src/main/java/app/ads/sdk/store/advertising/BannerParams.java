package app.ads.sdk.store.advertising;

import app.ads.sdk.model.AdvertisingIdInfo;

/**
 * Holds the advertising id once it is known; null until then.
 */
public final class BannerParams {
    public static final BannerParams instance = new BannerParams();
    public volatile AdvertisingIdInfo info;

    public static BannerParams getInstance() {
        return instance;
    }

    public AdvertisingIdInfo getInfo() {
        return info;
    }
}
