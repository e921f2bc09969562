// Stand-in for the Audience Network SDK's rewarded-video layout info (orientation, end card).
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata;

public class PCGaoKwLEYoSZIJ49Vks6wG {
    public boolean uHun6sn7NkZfKSHsaNwT;
    public Orientation Hjl5Psrix5NVj = Orientation.UNSPECIFIED;

    public enum Orientation {
        PORTRAIT, LANDSCAPE, UNSPECIFIED
    }
}
