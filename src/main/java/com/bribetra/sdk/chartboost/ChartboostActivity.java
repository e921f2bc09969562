package com.bribetra.sdk.chartboost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import app.ads.network.util.WindowStateHelper;
import app.ads.sdk.model.format.AdFormat;

import com.chartboost.sdk.Chartboost;

import sdk.startup.SdkInitializer;

/**
 * The screen Chartboost's ads are shown from: its extras name the location, the app's credentials
 * and the ad type (interstitial or rewarded); it takes the caller's full-screen state, starts
 * Chartboost over itself, shows the ad and closes once the ad is gone.
 */
public final class ChartboostActivity extends Activity {
    /**
     * False until the first resume; set to true there, so any later resume finishes the activity.
     */
    public boolean adShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getBooleanExtra(WindowStateHelper.FULLSCREEN, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        String location = intent.getStringExtra("location");
        // Runs before Chartboost.onCreate and onStart, which come before showing the ad.
        SdkInitializer.initialize(this, intent.getStringExtra("appId"), intent.getStringExtra("appSignature"));
        Chartboost.onCreate(this);
        Chartboost.onStart(this);
        // Any ad type other than the rewarded key, including none, shows an interstitial.
        if (AdFormat.REWARDED.key.equals(intent.getStringExtra("adType"))) {
            Chartboost.showRewardedVideo(location);
        } else {
            Chartboost.showInterstitial(location);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate; the next one comes when the ad's screen has closed.
        if (adShown) {
            finish();
        }
        adShown = true;
    }
}
