// Stand-in for the Audience Network SDK's in-process interstitial loader.
package com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.ANCDjvaXo;

import android.text.TextUtils;

import java.util.EnumSet;

public class RGg4GtDf3W8Z9nu217OF0Wiqre {
    public final e4ShJAO76Y holder;
    public final wVWNKy8E2mQIQlirsX7e2U8N2h controller;
    public boolean FwmIziMH0aaGK5UQmsh1bn;

    public RGg4GtDf3W8Z9nu217OF0Wiqre(e4ShJAO76Y holder, wVWNKy8E2mQIQlirsX7e2U8N2h controller, Object listener) {
        this.holder = holder;
        this.controller = controller;
    }

    /** Loads when the placement id is set; reports the no-fill error otherwise. */
    public void Wpcsr5rwW4ci79kv(EnumSet<com.facebook.ads.e4ShJAO76Y> flags, String bidPayload) {
        FwmIziMH0aaGK5UQmsh1bn = !TextUtils.isEmpty(holder.placementId);
        if (FwmIziMH0aaGK5UQmsh1bn) {
            controller.kqQW8JzQ7xED2KA.Wpcsr5rwW4ci79kv = UX6MPcZKbE4D.YFYwrfVGjpRChMz.LOADED;
        } else {
            controller.Wpcsr5rwW4ci79kv(1001, null, "No fill");
        }
    }

    /** Shows a loaded ad once. */
    public boolean Wpcsr5rwW4ci79kv() {
        boolean shown = FwmIziMH0aaGK5UQmsh1bn;
        FwmIziMH0aaGK5UQmsh1bn = false;
        return shown;
    }
}
