// Stand-in for the Audience Network SDK's network-signal state.
package com.facebook.ads.impl.netsignal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class UX6MPcZKbE4D {
    public static final AtomicBoolean Wpcsr5rwW4ci79kv = new AtomicBoolean();
    public static Map<String, String> kqQW8JzQ7xED2KA = new HashMap<>();
    public static String TD6grT2cw3tqxeMm;
    public static String mC2aBa23KjupeHjlBuTqvzeyf;
    /** Request headers for the signal. */
    public static final Map<String, String> FwmIziMH0aaGK5UQmsh1bn = new HashMap<>();
}
