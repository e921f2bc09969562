// Stand-in for the Audience Network SDK's dimensions value.
package com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG;

public class hCtzXGaOigqhCnyPKHB {
    public final int width;
    public final int height;

    public hCtzXGaOigqhCnyPKHB(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
