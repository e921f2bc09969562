// Stand-in for the Audience Network SDK's click action with parameters (logs the click, then acts).
package com.facebook.ads.impl.clickaction;

import android.content.Context;

import com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo;
import com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre;

import java.util.HashMap;
import java.util.Map;

public abstract class ParameterizedClickAction extends YFYwrfVGjpRChMz {
    public final String destination;

    public ParameterizedClickAction(Context context, JHgTMnyJuBVSmTa8ODo logger, String clientToken, String destination) {
        super(context, logger, clientToken);
        this.destination = destination;
    }

    /** Logs the click (an open-link event) with its parameters. */
    public void Wpcsr5rwW4ci79kv(Map<String, String> params, String outcome) {
        Map<String, String> sent = params == null ? new HashMap<>() : new HashMap<>(params);
        if (outcome != null) {
            sent.put("outcome", outcome);
        }
        if (FwmIziMH0aaGK5UQmsh1bn instanceof RGg4GtDf3W8Z9nu217OF0Wiqre) {
            ((RGg4GtDf3W8Z9nu217OF0Wiqre) FwmIziMH0aaGK5UQmsh1bn).mC2aBa23KjupeHjlBuTqvzeyf(mC2aBa23KjupeHjlBuTqvzeyf, sent);
        }
    }

    public abstract void mC2aBa23KjupeHjlBuTqvzeyf();

    @Override
    public void Wpcsr5rwW4ci79kv() {
        mC2aBa23KjupeHjlBuTqvzeyf();
    }
}
