// Stand-in for the Audience Network SDK's ad state machine (interstitial).
package com.facebook.ads.impl.interstitial;

import android.util.Log;

public class AdStateMachine {
    public YFYwrfVGjpRChMz Wpcsr5rwW4ci79kv;

    public enum YFYwrfVGjpRChMz {
        LOADING, LOADED, SHOWING
    }

    /** Moves to the state; true when the move is refused (loading or showing twice, showing before loaded). */
    public boolean Wpcsr5rwW4ci79kv(YFYwrfVGjpRChMz next, String call) {
        boolean refused = next == YFYwrfVGjpRChMz.SHOWING ? Wpcsr5rwW4ci79kv != YFYwrfVGjpRChMz.LOADED
                : next == YFYwrfVGjpRChMz.LOADING && (Wpcsr5rwW4ci79kv == YFYwrfVGjpRChMz.LOADING || Wpcsr5rwW4ci79kv == YFYwrfVGjpRChMz.SHOWING);
        if (refused) {
            Log.w("AudienceNetwork", call + " refused in state " + Wpcsr5rwW4ci79kv);
        } else {
            Wpcsr5rwW4ci79kv = next;
        }
        return refused;
    }
}
