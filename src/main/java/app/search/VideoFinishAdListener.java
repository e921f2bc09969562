/*
 * Ad listener for a video detail screen that picks which dialog to show once the ad closes and
 * reports ad clicks and impressions. A click sets the owner's adClicked flag, which onAdClosed
 * reads and then clears for the next ad.
 */
package app.search;

import com.google.android.gms.ads.AdListener;

import app.core.base.shared.tools.analytics.AnalyticsTracker;

public class VideoFinishAdListener extends AdListener {
    public final VideoDetailFragment owner;

    public VideoFinishAdListener(VideoDetailFragment owner) {
        this.owner=owner;
    }

    @Override
    public void onAdClosed() {
        // Example: ad ready, incentive on and no click gives the last-step dialog; the same after
        // a click gives the finished dialog.
        if(owner.adReady && owner.incentiveEnabled && !owner.adClicked){
            VideoDetailFragment.showLastStepDialog(owner, true);
        }else{
            owner.showProcessFinishedDialog();
        }
        owner.adClicked=false;
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        owner.adClicked=true;
        owner.getMainActivity().onAdmobClicked();
        AnalyticsTracker.trackEvent(owner.getMainActivity(), "CLICK", "admob");
        owner.getMainActivity().getAnalytics().logEvent("FLW_INTER_CLICKED", null);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AnalyticsTracker.trackEvent(owner.getMainActivity(), "IMPRESSION", "admob");
    }
}
