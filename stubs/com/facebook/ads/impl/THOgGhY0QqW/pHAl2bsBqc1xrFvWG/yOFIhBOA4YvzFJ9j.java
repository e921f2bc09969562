// Stand-in for the Audience Network SDK's touch recorder and click guard.
package com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class yOFIhBOA4YvzFJ9j {
    public int touches;
    public float lastX = -1;
    public float lastY = -1;
    public boolean impressionLogged;

    /** The recorded touch data. */
    public Map<String, Object> mC2aBa23KjupeHjlBuTqvzeyf() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("touches", touches);
        data.put("x", lastX);
        data.put("y", lastY);
        return data;
    }

    public void Wpcsr5rwW4ci79kv(MotionEvent event, View source, View target) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touches++;
            lastX = event.getX();
            lastY = event.getY();
        }
    }

    /** True when the click guard is on and no touch came before the click. */
    public boolean Wpcsr5rwW4ci79kv(Context context) {
        return com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.GdkSkJzO81F8(context)
                .Wpcsr5rwW4ci79kv("adnw_click_guard", false) && touches == 0;
    }

    /** Whether the impression was logged. */
    public boolean FwmIziMH0aaGK5UQmsh1bn() {
        return impressionLogged;
    }

    public void markImpressionLogged() {
        impressionLogged = true;
    }
}
