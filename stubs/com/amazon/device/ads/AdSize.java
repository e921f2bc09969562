// Stand-in for the Amazon Mobile Ads SDK: the banner sizes.
package com.amazon.device.ads;

public enum AdSize {
    SIZE_AUTO_NO_SCALE, SIZE_320x50, SIZE_300x250, SIZE_728x90
}
