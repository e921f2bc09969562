/*
 * Ad callbacks for the releases screen's finishing interstitial. Opening the ad or leaving the app
 * through it records analytics, and closing it picks the next dialog. The adClicked flag is set on
 * leaving and reset after each close.
 */
package app.search;

import com.google.android.gms.ads.AdListener;

import app.core.base.shared.tools.analytics.AnalyticsTracker;

public class ReleasesFinishAdListener extends AdListener {
    public final ReleasesFragment fragment;

    public ReleasesFinishAdListener(ReleasesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        // Only an unclicked, ready ad with the incentive enabled leads to the last-step dialog.
        if (fragment.adReady && fragment.incentiveEnabled && !fragment.adClicked) {
            fragment.showLastStepDialog(true);
        } else {
            fragment.showFinishedDialog();
        }
        fragment.adClicked = false;
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        fragment.adClicked = true;
        fragment.getMainActivity().onAdmobClicked();
        AnalyticsTracker.trackEvent(fragment.getMainActivity(), "CLICK", "admob");
        fragment.getMainActivity().getAnalytics().logEvent("FLW_INTER_CLICKED", null);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AnalyticsTracker.trackEvent(fragment.getMainActivity(), "IMPRESSION", "admob");
    }
}
