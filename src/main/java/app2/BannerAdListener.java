/*
 * Handles banner ad events for MainActivity: a failed load asks it to load a banner again, and a
 * click that leaves the app switches it to its alternate ad source.
 */
package app2;

import android.view.View;

import com.MainActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import app.core.base.shared.tools.analytics.AnalyticsTracker;

public class BannerAdListener extends AdListener {

    public final MainActivity activity;
    public final AdView adView;

    public BannerAdListener(MainActivity activity,AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
        // errorCode is not examined, so every failure leads to the same reload.
        MainActivity.loadBannerAd(activity);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        activity.analytics.logEvent("ADMOB_BANNER_CLICKED", null);
        // A clicked banner is hidden and the alternate ad network takes over
        adView.setVisibility(View.GONE);
        activity.admobLockedDown=true;
        AnalyticsTracker.trackAdClick(activity);
        // Set before setupBanner runs, so that call sees the new value.
        activity.alternateAds = "bribetra";
        MainActivity.setupBanner(activity);
    }
}
