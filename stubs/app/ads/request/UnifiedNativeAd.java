// Stand-in for Google Mobile Ads' native ad handed to a native ad view: the assets its adapter mapped.
package app.ads.request;

import ads.adid.executors.UnifiedNativeAdData;

public class UnifiedNativeAd {
    public final UnifiedNativeAdData assets;

    public UnifiedNativeAd(UnifiedNativeAdData assets) {
        this.assets = assets;
    }
}
