// Stand-in for the Audience Network SDK's remote configuration (values kept in the app's preferences).
package com.facebook.ads.impl.F4JnKqXBuhKRPzb;

import android.content.Context;
import android.content.SharedPreferences;

public class UX6MPcZKbE4D {
    public static final String PREFS = "com.facebook.ads.config";

    private final SharedPreferences prefs;

    private UX6MPcZKbE4D(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static UX6MPcZKbE4D GdkSkJzO81F8(Context context) {
        return new UX6MPcZKbE4D(context);
    }

    /** Whether precached media are capped to the screen size. */
    public static boolean FwmIziMH0aaGK5UQmsh1bn(Context context) {
        return GdkSkJzO81F8(context).Wpcsr5rwW4ci79kv("adnw_precache_fit_screen", false);
    }

    /** Whether ads may be loaded in the separate ads process. */
    public static boolean kqQW8JzQ7xED2KA(Context context) {
        return GdkSkJzO81F8(context).Wpcsr5rwW4ci79kv("adnw_multiprocess", false);
    }

    /** Whether the network signal may be sent. */
    public static boolean cq2SaTlhcsNvh9dZaOzucW(Context context) {
        return GdkSkJzO81F8(context).Wpcsr5rwW4ci79kv("adnw_wo_network_signal_enabled", false);
    }

    public boolean Wpcsr5rwW4ci79kv(String key, boolean fallback) {
        return prefs.getBoolean(key, fallback);
    }

    public int Wpcsr5rwW4ci79kv(String key, int fallback) {
        return prefs.getInt(key, fallback);
    }

    public double Wpcsr5rwW4ci79kv(String key, double fallback) {
        return Double.longBitsToDouble(prefs.getLong(key, Double.doubleToLongBits(fallback)));
    }

    public String Wpcsr5rwW4ci79kv(String key, String fallback) {
        return prefs.getString(key, fallback);
    }
}
