// Stand-in for the Audience Network SDK's globals: multiprocess flags and counters, test mode, preferences.
package com.facebook.ads.impl.nhQC86hXFY9;

import android.content.Context;
import android.content.SharedPreferences;

public class UX6MPcZKbE4D {
    public static boolean mC2aBa23KjupeHjlBuTqvzeyf;
    public static boolean kqQW8JzQ7xED2KA;
    public static int GdkSkJzO81F8;
    public static int WzgcZWLSpR;
    public static SharedPreferences Wpcsr5rwW4ci79kv;

    /** Whether test ads are requested; also opens the SDK's preferences. */
    public static boolean Wpcsr5rwW4ci79kv(Context context) {
        Wpcsr5rwW4ci79kv = context.getSharedPreferences("com.facebook.ads.settings", Context.MODE_PRIVATE);
        return Wpcsr5rwW4ci79kv.getBoolean("BOOL_TEST_MODE_KEY", false);
    }
}
