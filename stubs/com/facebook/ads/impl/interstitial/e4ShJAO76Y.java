// Stand-in for the Audience Network SDK's interstitial data holder.
package com.facebook.ads.impl.interstitial;

import android.content.Context;

import java.util.EnumSet;

public class e4ShJAO76Y {
    public final Context Wpcsr5rwW4ci79kv;
    public final String placementId;
    public com.facebook.ads.UX6MPcZKbE4D ad;
    public EnumSet<com.facebook.ads.e4ShJAO76Y> WzgcZWLSpR;
    public String Q7XFnivB0D7BKaiGWV9CJy0YZNN;

    public e4ShJAO76Y(Context context, com.facebook.ads.UX6MPcZKbE4D ad, String placementId) {
        this.Wpcsr5rwW4ci79kv = context;
        this.ad = ad;
        this.placementId = placementId;
    }

    public void Wpcsr5rwW4ci79kv(com.facebook.ads.UX6MPcZKbE4D ad) {
        this.ad = ad;
    }
}
