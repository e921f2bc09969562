// Stand-in for the Audience Network SDK's ad definition (refresh and viewability settings).
package com.facebook.ads.impl.placement;

public class RGg4GtDf3W8Z9nu217OF0Wiqre {
    public int mC2aBa23KjupeHjlBuTqvzeyf;
    public int TD6grT2cw3tqxeMm;
    public int GdkSkJzO81F8;
}
