// Stand-in for the Audience Network SDK's ad-reporting flow data (steps taken, options chosen) and mode.
package com.facebook.ads.impl.adreporting;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YFYwrfVGjpRChMz {
    public final List<String> Wpcsr5rwW4ci79kv = new ArrayList<>();
    public final List<String> FwmIziMH0aaGK5UQmsh1bn = new ArrayList<>();

    /** The event's parameters: the steps and the chosen option ids, comma separated. */
    public Map<String, String> Wpcsr5rwW4ci79kv() {
        Map<String, String> params = new HashMap<>();
        params.put("flow", TextUtils.join(",", Wpcsr5rwW4ci79kv));
        params.put("options", TextUtils.join(",", FwmIziMH0aaGK5UQmsh1bn));
        return params;
    }

    public enum UX6MPcZKbE4D {
        NONE, HIDE, REPORT;

        public final String FwmIziMH0aaGK5UQmsh1bn = name().toLowerCase();

        public String Wpcsr5rwW4ci79kv() {
            return FwmIziMH0aaGK5UQmsh1bn;
        }
    }
}
