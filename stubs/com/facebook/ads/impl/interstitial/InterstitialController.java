// Stand-in for the Audience Network SDK's interstitial controller.
package com.facebook.ads.impl.interstitial;

import android.content.Context;
import android.util.Log;

public class InterstitialController {
    public final Context Wpcsr5rwW4ci79kv;
    public final e4ShJAO76Y GdkSkJzO81F8;
    public final AdStateMachine kqQW8JzQ7xED2KA = new AdStateMachine();
    public final JuN5VEf9iPtkFWF1IduULSKtL FwmIziMH0aaGK5UQmsh1bn;
    /** The ad's listener. */
    public com.facebook.ads.AdListener mC2aBa23KjupeHjlBuTqvzeyf;
    public InterstitialLoader WzgcZWLSpR;

    public InterstitialController(e4ShJAO76Y holder) {
        this.GdkSkJzO81F8 = holder;
        this.Wpcsr5rwW4ci79kv = holder.Wpcsr5rwW4ci79kv;
        this.FwmIziMH0aaGK5UQmsh1bn = new JuN5VEf9iPtkFWF1IduULSKtL(this);
    }

    /** Loads in this process. */
    public void mC2aBa23KjupeHjlBuTqvzeyf() {
        if (WzgcZWLSpR == null) {
            WzgcZWLSpR = new InterstitialLoader(GdkSkJzO81F8, this, mC2aBa23KjupeHjlBuTqvzeyf);
        }
        WzgcZWLSpR.Wpcsr5rwW4ci79kv(GdkSkJzO81F8.WzgcZWLSpR, GdkSkJzO81F8.Q7XFnivB0D7BKaiGWV9CJy0YZNN);
    }

    /** Loads through the bound ads process: the request goes out as a message. */
    public void FwmIziMH0aaGK5UQmsh1bn() {
        Wpcsr5rwW4ci79kv(1010, GdkSkJzO81F8.placementId);
    }

    public void Wpcsr5rwW4ci79kv(int code, Object payload) {
        if (code == 1010) {
            mC2aBa23KjupeHjlBuTqvzeyf();
        } else if (WzgcZWLSpR != null) {
            WzgcZWLSpR.Wpcsr5rwW4ci79kv();
        }
    }

    public void Wpcsr5rwW4ci79kv(int code, com.facebook.ads.impl.adtypes.AdErrorType type, String message) {
        kqQW8JzQ7xED2KA.Wpcsr5rwW4ci79kv = null;
        Log.w("AudienceNetwork", "Interstitial error " + code + " " + type + ": " + message);
        if (mC2aBa23KjupeHjlBuTqvzeyf != null) {
            mC2aBa23KjupeHjlBuTqvzeyf.onError(GdkSkJzO81F8.ad, new com.facebook.ads.YFYwrfVGjpRChMz(code, message));
        }
    }

    public void TD6grT2cw3tqxeMm() {
        if (FwmIziMH0aaGK5UQmsh1bn.FwmIziMH0aaGK5UQmsh1bn) {
            Wpcsr5rwW4ci79kv.unbindService(FwmIziMH0aaGK5UQmsh1bn.WzgcZWLSpR);
            FwmIziMH0aaGK5UQmsh1bn.FwmIziMH0aaGK5UQmsh1bn = false;
        }
        WzgcZWLSpR = null;
    }
}
