// Stand-in for the Audience Network SDK's rewarded-video holder (its presentation listener).
package com.facebook.ads.impl.adviews.rewardlayout;

public class RewardedVideoHolder {
    public com.facebook.ads.impl.adviews.UX6MPcZKbE4D.UX6MPcZKbE4D_2 Hjl5Psrix5NVj;
}
