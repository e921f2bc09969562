// Stand-in for Google Mobile Ads' native ad handed to a native ad view: the assets its adapter mapped.
package app.ads.request;

import ads.adid.executors.UnifiedNativeAdData;

public class NativeAdRequest {
    public final UnifiedNativeAdData assets;

    public NativeAdRequest(UnifiedNativeAdData assets) {
        this.assets = assets;
    }
}
