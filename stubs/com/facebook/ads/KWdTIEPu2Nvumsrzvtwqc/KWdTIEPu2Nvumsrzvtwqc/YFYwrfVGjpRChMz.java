// Stand-in for the Audience Network SDK's placement-type enum.
package com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.KWdTIEPu2Nvumsrzvtwqc;

public enum YFYwrfVGjpRChMz {
    REWARDED_VIDEO
}
