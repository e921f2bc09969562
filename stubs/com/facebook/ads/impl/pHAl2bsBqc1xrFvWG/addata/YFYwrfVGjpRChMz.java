// Stand-in for the Audience Network SDK's ad style holder.
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata;

public class YFYwrfVGjpRChMz {
    public AdColorStyle FwmIziMH0aaGK5UQmsh1bn = new AdColorStyle();
}
