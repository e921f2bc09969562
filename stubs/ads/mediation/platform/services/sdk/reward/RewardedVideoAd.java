// Stand-in for Google Mobile Ads' rewarded video ad: loads for a non-empty ad unit id, shows with the rewarded callbacks.
package ads.mediation.platform.services.sdk.reward;

import android.os.Bundle;

public final class RewardedVideoAd {
    /** Google Mobile Ads' no-fill error code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final RewardedVideoListener listener;
    public final Impl impl = new Impl();
    public boolean loaded;

    public RewardedVideoAd(RewardedVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once, on the caller's thread; Google Mobile Ads reports the load result later.
     */
    public void loadAd(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
            return;
        }
        loaded = true;
        listener.onRewardedVideoAdLoaded();
    }

    /** Plays a loaded video to its end, then the click leaves the app and the ad closes. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new Reward());
        listener.onRewardedVideoAdLeftApplication();
        listener.onRewardedVideoAdClosed();
    }

    /** The ad's extras; each change is told to the extras listener. */
    public static final class Impl {
        public Bundle extras = new Bundle();
        public ExtrasListener extrasListener;

        public Bundle getExtras() {
            return extras;
        }

        public void setExtras(Bundle extras) {
            this.extras = extras;
            if (extrasListener != null) {
                extrasListener.onExtrasChanged();
            }
        }
    }
}
