// Stand-in for the Audience Network SDK's debug/error reporter.
package com.facebook.ads.impl.THOgGhY0QqW.BMAiKoIMtRDo;

import android.content.Context;
import android.util.Log;

public class UX6MPcZKbE4D {
    public static void Wpcsr5rwW4ci79kv(Context context, String area, int code, Exception e) {
        Log.w("AudienceNetwork", area + " error " + code, e);
    }
}
