// Stand-in for the Audience Network SDK's batch of rewarded-video ad data.
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata;

import java.util.ArrayList;
import java.util.List;

public class RewardedAdBatch {
    public final List<yOFIhBOA4YvzFJ9j> WzgcZWLSpR = new ArrayList<>();
}
