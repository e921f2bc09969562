// Stand-in for the Audience Network SDK's ad size (width and height).
package com.facebook.ads.impl.adtypes;

public class AdDimensions {
    public final int mC2aBa23KjupeHjlBuTqvzeyf;
    public final int FwmIziMH0aaGK5UQmsh1bn;

    public AdDimensions(int width, int height) {
        this.mC2aBa23KjupeHjlBuTqvzeyf = width;
        this.FwmIziMH0aaGK5UQmsh1bn = height;
    }
}
