// Stand-in for the Audience Network SDK's RewardedVideoAd adapter listener (the host the loader reports to).
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG;

import com.facebook.ads.RewardedVideoAd;

public class _UX6MPcZKbE4D implements TEWE7lC2A08QVyK1Fw1 {
    public final RewardedVideoAd this$0;

    public _UX6MPcZKbE4D(RewardedVideoAd ad) {
        this.this$0 = ad;
    }

    /** The adapter finished loading: it becomes the ad's adapter. */
    public void Wpcsr5rwW4ci79kv(RewardedVideoAdapter adapter) {
        this$0.Q7XFnivB0D7BKaiGWV9CJy0YZNN = adapter;
        this$0.TD6grT2cw3tqxeMm.Wpcsr5rwW4ci79kv(adapter);
    }

    public void Wpcsr5rwW4ci79kv(RewardedVideoAdapter adapter, com.facebook.ads.YFYwrfVGjpRChMz error) {
        this$0.TD6grT2cw3tqxeMm.Wpcsr5rwW4ci79kv(adapter, error);
    }
}
