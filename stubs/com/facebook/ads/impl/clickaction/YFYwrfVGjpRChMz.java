// Stand-in for the Audience Network SDK's click action base (context, event logger, client token).
package com.facebook.ads.impl.clickaction;

import android.content.Context;

import com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo;

public abstract class YFYwrfVGjpRChMz {
    public final Context Wpcsr5rwW4ci79kv;
    public final JHgTMnyJuBVSmTa8ODo FwmIziMH0aaGK5UQmsh1bn;
    public final String mC2aBa23KjupeHjlBuTqvzeyf;

    public YFYwrfVGjpRChMz(Context context, JHgTMnyJuBVSmTa8ODo logger, String clientToken) {
        this.Wpcsr5rwW4ci79kv = context;
        this.FwmIziMH0aaGK5UQmsh1bn = logger;
        this.mC2aBa23KjupeHjlBuTqvzeyf = clientToken;
    }

    /** Carries out the action. */
    public abstract void Wpcsr5rwW4ci79kv();
}
