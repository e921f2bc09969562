// Stand-in for Chartboost's impression screen: one interstitial or rewarded video at a location.
package com.chartboost.sdk;

import adscreen.AdScreenActivity;

public final class CBImpressionActivity extends AdScreenActivity {
    @Override
    protected void onAdClicked() {
        Chartboost.clicked(getIntent().getStringExtra("location"), getIntent().getBooleanExtra("rewarded", false));
    }

    @Override
    protected void onAdDismissed() {
        Chartboost.dismissed(getIntent().getStringExtra("location"), getIntent().getBooleanExtra("rewarded", false), watchedToEnd());
    }
}
