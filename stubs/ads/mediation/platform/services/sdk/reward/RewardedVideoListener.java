// Stand-in for Google Mobile Ads' listener of a rewarded video ad.
package ads.mediation.platform.services.sdk.reward;

public interface RewardedVideoListener {
    void onRewarded(Reward reward);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoCompleted();

    void onRewardedVideoStarted();
}
