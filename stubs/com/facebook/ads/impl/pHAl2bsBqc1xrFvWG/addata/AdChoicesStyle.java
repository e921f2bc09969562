// Stand-in for the Audience Network SDK's ad-choices style holder.
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata;

public class AdChoicesStyle {
    public enum YFYwrfVGjpRChMz {
        CONTEXTUAL_APP, DEFAULT
    }
}
