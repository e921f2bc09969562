// Stand-in for the Audience Network SDK's precache size setting.
package com.facebook.ads.impl.adviews.precachesize;

public class PrecacheSize {
    public static final int TD6grT2cw3tqxeMm = 256;
}
