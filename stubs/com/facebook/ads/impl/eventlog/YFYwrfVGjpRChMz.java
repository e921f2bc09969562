// Stand-in for the Audience Network SDK's event-upload scheduler (counts the flushes it was asked for).
package com.facebook.ads.impl.eventlog;

import android.content.Context;

public class YFYwrfVGjpRChMz {
    public final e4ShJAO76Y source;
    public boolean started;
    public int flushes;

    public YFYwrfVGjpRChMz(Context context, e4ShJAO76Y source) {
        this.source = source;
    }

    /** Starts scheduling (and is asked to flush when a deferred event went out). */
    public void FwmIziMH0aaGK5UQmsh1bn() {
        started = true;
    }

    /** Flushes the deferred events now. */
    public void Wpcsr5rwW4ci79kv() {
        flushes++;
    }
}
