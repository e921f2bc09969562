// Stand-in for the Amazon Mobile Ads SDK: a request's targeting (floor price).
package com.amazon.device.ads;

public final class AdTargetingOptions {
    public long floorPrice;

    public AdTargetingOptions setFloorPrice(long floorPrice) {
        this.floorPrice = floorPrice;
        return this;
    }
}
