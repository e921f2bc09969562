// Stand-in for the Audience Network SDK's event-send callback base.
package com.facebook.ads.impl.cOzvSDuNvX9twsKiRBVGOVAgd;

import android.util.Log;

public class UX6MPcZKbE4D {
    public void Wpcsr5rwW4ci79kv(Object result) {
    }

    public void Wpcsr5rwW4ci79kv(int code, String message) {
        Log.w("AudienceNetwork", "Event not sent: " + code + " " + message);
    }
}
