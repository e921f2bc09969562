// Stand-in for the Amazon Mobile Ads SDK: an ad (banner layout or interstitial).
package com.amazon.device.ads;

public interface Ad {
}
