// Stand-in for the Audience Network SDK's viewability checker (adds its measurements to event params).
package com.facebook.ads.impl.visibility;

import android.graphics.Rect;
import android.view.View;

import java.util.Map;

public class UX6MPcZKbE4D {
    public final View view;

    public UX6MPcZKbE4D(View view) {
        this.view = view;
    }

    public void Wpcsr5rwW4ci79kv(Map<String, String> params) {
        Rect rect = new Rect();
        boolean visible = view != null && view.isShown() && view.getGlobalVisibleRect(rect);
        params.put("vis", visible ? "1" : "0");
    }
}
