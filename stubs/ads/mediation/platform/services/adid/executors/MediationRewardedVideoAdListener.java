// Stand-in for Google Mobile Ads' listener that a rewarded mediation adapter reports to.
package ads.mediation.platform.services.adid.executors;

import android.os.Bundle;

import ads.mediation.platform.services.sdk.reward.Reward;
import ads.mediation.platform.services.sdk.reward.bridge.RewardedAdapterListener;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface MediationRewardedVideoAdListener extends RewardedAdapterListener {
    void onAdLoaded(AbstractAdViewAdapter adapter);

    void onAdFailedToLoad(AbstractAdViewAdapter adapter, int errorCode);

    void onAdOpened(AbstractAdViewAdapter adapter);

    void onVideoStarted(AbstractAdViewAdapter adapter);

    void onVideoCompleted(AbstractAdViewAdapter adapter);

    void onRewarded(AbstractAdViewAdapter adapter, Reward reward);

    void onAdLeftApplication(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);

    void onExtras(Bundle extras);
}
