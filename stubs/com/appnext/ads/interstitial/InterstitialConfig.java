// Stand-in for the Appnext SDK: an interstitial's settings.
package com.appnext.ads.interstitial;

public final class InterstitialConfig {
    public boolean mute;
    public boolean autoPlay;
    public String creativeType;

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }
}
