// Stand-in for the Tapjoy SDK: connects with a non-empty app key, hands out placements, keeps the GDPR answer.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {
    static Context context;
    static boolean connected;
    public static boolean subjectToGdpr;
    public static String userConsent;

    /**
     * This stub ignores its flags and returns nothing, while the real connect returns a boolean.
     */
    public static void connect(Context appContext, final String appKey, Hashtable<String, Object> flags, final TJConnectListener listener) {
        context = appContext;
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = appKey != null && !appKey.isEmpty();
            if (connected) {
                listener.onConnectSuccess();
            } else {
                listener.onConnectFailure();
            }
        });
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static void subjectToGDPR(boolean subject) {
        subjectToGdpr = subject;
    }

    public static void setUserConsent(String consent) {
        userConsent = consent;
    }
}
