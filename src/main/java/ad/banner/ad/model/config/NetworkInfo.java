package ad.banner.ad.model.config;

import app.ads.sdk.model.format.AdFormat;

/**
 * What a waterfall loads: its ad format.
 */
public final class NetworkInfo {
    public final AdFormat adType;

    /**
     * The format whose claim on a network is freed when a slot loads or the waterfall ends.
     */
    public NetworkInfo(AdFormat adType) {
        this.adType = adType;
    }
}
