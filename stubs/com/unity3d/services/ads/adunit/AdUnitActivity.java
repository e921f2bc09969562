// Stand-in for Unity Ads' ad screen: one placement's video, finished when closed, skipped if closed before its end.
package com.unity3d.services.ads.adunit;

import adscreen.AdScreenActivity;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public final class AdUnitActivity extends AdScreenActivity {
    /** Set by UnityAds.show before it starts the screen. */
    public static IUnityAdsExtendedListener listener;

    private final IUnityAdsExtendedListener shown = listener;

    @Override
    protected void onAdClicked() {
        shown.onUnityAdsClick(getIntent().getStringExtra("placementId"));
    }

    @Override
    protected void onAdDismissed() {
        shown.onUnityAdsFinish(getIntent().getStringExtra("placementId"),
                watchedToEnd() ? UnityAds.FinishState.COMPLETED : UnityAds.FinishState.SKIPPED);
    }
}
