// Stand-in for the Audience Network SDK's rewarded-video events (broadcast actions per placement).
package com.facebook.ads.impl.adviews;

public enum EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK {
    REWARDED_VIDEO_COMPLETE, REWARDED_VIDEO_ERROR, REWARDED_VIDEO_AD_CLICK, REWARDED_VIDEO_IMPRESSION,
    REWARDED_VIDEO_CLOSED, REWARD_SERVER_SUCCESS, REWARD_SERVER_FAILED, REWARDED_VIDEO_ACTIVITY_DESTROYED,
    REWARDED_VIDEO_END_ACTIVITY;

    public final String FwmIziMH0aaGK5UQmsh1bn = "com.facebook.ads.rewarded_video." + name().toLowerCase();

    /** The action for one placement, as the activity's listener broadcasts it. */
    public String Wpcsr5rwW4ci79kv(String placementId) {
        return FwmIziMH0aaGK5UQmsh1bn + ":" + placementId;
    }
}
