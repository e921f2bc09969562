/*
 * Ad listener for a releases screen: when the ad closes it starts loading the owner's second
 * interstitial with a fresh request and then shows the last-step dialog, while clicks and openings
 * are reported to analytics.
 */
package app.search;

import com.google.android.gms.ads.AdListener;

import app.core.base.shared.tools.analytics.AnalyticsTracker;

public class ReleasesStartAdListener extends AdListener {
    public final ReleasesFragment owner;

    public ReleasesStartAdListener(ReleasesFragment owner) {
        this.owner=owner;
    }

    @Override
    public void onAdClosed() {
        owner.secondInterstitialAd.loadAd(AnalyticsTracker.getAdRequest(owner.getMainActivity()));
        owner.showLastStepDialog(false);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        // A click is reported three ways: to the activity, to the tracker and as a named analytics
        // event.
        owner.getMainActivity().onAdmobClicked();
        AnalyticsTracker.trackEvent(owner.getMainActivity(),"CLICK","admob");
        owner.getMainActivity().getAnalytics().logEvent("CTLWR_INTER_CLICKED",null);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AnalyticsTracker.trackEvent(owner.getMainActivity(), "IMPRESSION", "admob");
    }
}
