package app.search;

import app.ads.events.base.app2.AdEventListener;
import app.util.app2.app2.app2.tracking.AnalyticsTracker;

public class InterstitialAdListener extends AdEventListener {
    public final InterstitialFragment fragment;

    public InterstitialAdListener(InterstitialFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The last-step dialog appears only if the ad was ready, incentives are on and the user did
     * not click the ad.
     */
    @Override
    public void onAdClosed() {
        if (fragment.adReady && fragment.incentiveEnabled && !fragment.adClicked) {
            fragment.showLastStepDialog(true);
        } else {
            fragment.showFinishedDialog();
        }
        // Reset after deciding, so a click counts only for the ad it happened on.
        fragment.adClicked = false;
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        // Set before onAdClosed fires so the close handler skips the incentive dialog for a
        // clicked ad.
        fragment.adClicked = true;
        fragment.getMainActivity().recordExit();
        AnalyticsTracker.logAdEvent(fragment.getMainActivity(), "CLICK", "admob");
        fragment.getMainActivity().getAnalytics().trackEvent("FLW_INTER_CLICKED", null);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AnalyticsTracker.logAdEvent(fragment.getMainActivity(), "IMPRESSION", "admob");
    }
}
