// Stand-in for MoPub's interstitial screen: the interstitial being shown.
package com.mopub.mobileads;

import adscreen.AdScreenActivity;

public final class MoPubActivity extends AdScreenActivity {
    private final MoPubInterstitial ad = MoPubInterstitial.showing;

    @Override
    protected void onAdClicked() {
        if (ad.listener != null) {
            ad.listener.onInterstitialClicked(ad);
        }
    }

    @Override
    protected void onAdDismissed() {
        if (ad.listener != null) {
            ad.listener.onInterstitialDismissed(ad);
        }
    }
}
