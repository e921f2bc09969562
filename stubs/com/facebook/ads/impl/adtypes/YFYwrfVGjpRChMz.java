// Stand-in for the Audience Network SDK's placement-type enum.
package com.facebook.ads.impl.adtypes;

public enum YFYwrfVGjpRChMz {
    REWARDED_VIDEO
}
