// Stand-in for the Appnext SDK: a banner request's settings.
package com.appnext.banners;

public final class BannerAdRequest {
    public boolean mute;
    public boolean autoPlay;
    public String creativeType;
    public String videoLength;

    public BannerAdRequest setMute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public BannerAdRequest setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerAdRequest setCreativeType(String creativeType) {
        this.creativeType = creativeType;
        return this;
    }

    public BannerAdRequest setVideoLength(String videoLength) {
        this.videoLength = videoLength;
        return this;
    }
}
