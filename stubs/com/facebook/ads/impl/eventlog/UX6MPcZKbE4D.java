// Stand-in for the Audience Network SDK's logged event.
package com.facebook.ads.impl.eventlog;

import java.util.Map;

public class UX6MPcZKbE4D {
    public final String Wpcsr5rwW4ci79kv;
    public final double FwmIziMH0aaGK5UQmsh1bn;
    public final String mC2aBa23KjupeHjlBuTqvzeyf;
    public final Map<String, String> kqQW8JzQ7xED2KA;
    public final DeliveryMode GdkSkJzO81F8;
    public final EventType WzgcZWLSpR;
    public final double TD6grT2cw3tqxeMm = System.currentTimeMillis() / 1000.0;
    private final boolean flushNow;

    public UX6MPcZKbE4D(String adId, double sessionTime, String sessionId, Map<String, String> params,
            DeliveryMode delivery, EventType type, boolean flushNow) {
        this.Wpcsr5rwW4ci79kv = adId;
        this.FwmIziMH0aaGK5UQmsh1bn = sessionTime;
        this.mC2aBa23KjupeHjlBuTqvzeyf = sessionId;
        this.kqQW8JzQ7xED2KA = params;
        this.GdkSkJzO81F8 = delivery;
        this.WzgcZWLSpR = type;
        this.flushNow = flushNow;
    }

    /** Whether the send is followed by a flush of the deferred queue. */
    public boolean Wpcsr5rwW4ci79kv() {
        return flushNow;
    }
}
