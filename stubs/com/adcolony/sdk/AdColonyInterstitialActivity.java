// Stand-in for AdColony's interstitial screen.
package com.adcolony.sdk;

import adscreen.AdScreenActivity;

import app.network.sdk.NetworkInterstitial;

public final class AdColonyInterstitialActivity extends AdScreenActivity {
    private final NetworkInterstitial ad = NetworkInterstitial.showing;

    @Override
    protected void onAdClicked() {
        ad.clicked();
    }

    @Override
    protected void onAdDismissed() {
        ad.dismissed();
    }
}
