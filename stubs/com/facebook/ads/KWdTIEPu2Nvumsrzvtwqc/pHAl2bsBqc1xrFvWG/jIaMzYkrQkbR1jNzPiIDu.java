// Stand-in for the Audience Network SDK's rewarded-video adapter base.
package com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.pHAl2bsBqc1xrFvWG;

public abstract class jIaMzYkrQkbR1jNzPiIDu implements UX6MPcZKbE4D {
    @Override
    public com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.KWdTIEPu2Nvumsrzvtwqc.YFYwrfVGjpRChMz getPlacementType() {
        return com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.KWdTIEPu2Nvumsrzvtwqc.YFYwrfVGjpRChMz.REWARDED_VIDEO;
    }
}
