/*
 * Google Mobile Ads listener for the detail fragment's interstitial. It preloads the next ad on
 * close and then resumes the download flow. It also reports clicks and impressions to analytics.
 */
package app.search;

import app.core.base.shared.tools.analytics.AnalyticsTracker;

public class VideoStartAdListener
        extends com.google.android.gms.ads.AdListener {

    public final VideoDetailFragment fragment;

    public VideoStartAdListener(final VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        // Load the next interstitial before continuing
        fragment.interstitialAd.loadAd(AnalyticsTracker.getAdRequest(fragment.getMainActivity()));
        fragment.showDownloadProgress();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        // A click is reported three ways: to the activity, to the tracker and as an analytics
        // event.
        fragment.getMainActivity().onAdmobClicked();
        AnalyticsTracker.trackEvent(fragment.getMainActivity(), "CLICK", "admob");
        fragment.getMainActivity().getAnalytics().logEvent("CTLWR_INTER_CLICKED", null);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AnalyticsTracker.trackEvent(fragment.getMainActivity(), "IMPRESSION", "admob");
    }
}
