// Stand-in for the Audience Network SDK's rewarded-video adapter base.
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG;

public abstract class RewardedVideoAdapter implements UX6MPcZKbE4D {
    @Override
    public com.facebook.ads.impl.adtypes.YFYwrfVGjpRChMz getPlacementType() {
        return com.facebook.ads.impl.adtypes.YFYwrfVGjpRChMz.REWARDED_VIDEO;
    }
}
