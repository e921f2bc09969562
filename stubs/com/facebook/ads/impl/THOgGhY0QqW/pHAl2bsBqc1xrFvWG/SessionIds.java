// Stand-in for the Audience Network SDK's session ids (session start time and id).
package com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG;

import java.util.UUID;

public class SessionIds {
    public static double FwmIziMH0aaGK5UQmsh1bn;
    public static String mC2aBa23KjupeHjlBuTqvzeyf;

    public static synchronized void Wpcsr5rwW4ci79kv() {
        if (mC2aBa23KjupeHjlBuTqvzeyf == null) {
            FwmIziMH0aaGK5UQmsh1bn = System.currentTimeMillis() / 1000.0;
            mC2aBa23KjupeHjlBuTqvzeyf = UUID.randomUUID().toString();
        }
    }
}
