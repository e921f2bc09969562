// Stand-in for the Audience Network SDK's ad definition (refresh and viewability settings).
package com.facebook.ads.impl.placement;

public class AdDefinition {
    public int mC2aBa23KjupeHjlBuTqvzeyf;
    public int TD6grT2cw3tqxeMm;
    public int GdkSkJzO81F8;
}
