// Stand-in for Google Mobile Ads' AbstractAdViewAdapter: a mediation adapter with a rewarded video ad and its listener.
package com.google.ads.mediation;

import ads.mediation.core.listener.AdapterRewardedVideoListener;
import ads.mediation.core.listener.ExtrasForwarder;
import ads.mediation.platform.services.sdk.reward.RewardedVideoAd;
import ads.mediation.platform.services.sdk.reward.bridge.RewardedAdapterListener;

public class AbstractAdViewAdapter {
    public RewardedAdapterListener rewardedListener;
    public RewardedVideoAd rewardedVideoAd;

    public static RewardedAdapterListener zza(AbstractAdViewAdapter adapter) {
        return adapter.rewardedListener;
    }

    public static void zza(AbstractAdViewAdapter adapter, RewardedAdapterListener listener) {
        adapter.rewardedListener = listener;
    }

    public static RewardedVideoAd zzb(AbstractAdViewAdapter adapter) {
        return adapter.rewardedVideoAd;
    }

    /** Loads a rewarded video; its events and extras are forwarded to the listener. */
    public void loadRewardedVideoAd(String adUnitId, RewardedAdapterListener listener) {
        rewardedListener = listener;
        rewardedVideoAd = new RewardedVideoAd(new AdapterRewardedVideoListener(this));
        rewardedVideoAd.impl.extrasListener = new ExtrasForwarder(this);
        rewardedVideoAd.loadAd(adUnitId);
    }

    public void showVideo() {
        rewardedVideoAd.show();
    }
}
