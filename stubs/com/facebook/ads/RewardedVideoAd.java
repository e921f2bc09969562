// Stand-in for the Audience Network SDK's public RewardedVideoAd: holds the loaded adapter and the
// listener that receives the adapter's events.
package com.facebook.ads;

import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.RewardedVideoAdapter;

public class RewardedVideoAd {
    public RewardedVideoAdapter Q7XFnivB0D7BKaiGWV9CJy0YZNN;
    public final Listener TD6grT2cw3tqxeMm;

    public RewardedVideoAd(Listener listener) {
        this.TD6grT2cw3tqxeMm = listener;
    }

    /** The adapter's events, in the order the receiver dispatches them. */
    public interface Listener {
        void Wpcsr5rwW4ci79kv(RewardedVideoAdapter loaded);

        void Wpcsr5rwW4ci79kv(RewardedVideoAdapter adapter, YFYwrfVGjpRChMz error);

        void GdkSkJzO81F8();

        void Wpcsr5rwW4ci79kv();

        void FwmIziMH0aaGK5UQmsh1bn();

        void WzgcZWLSpR();

        void Q7XFnivB0D7BKaiGWV9CJy0YZNN();

        void uHun6sn7NkZfKSHsaNwT();

        void Hjl5Psrix5NVj();
    }
}
