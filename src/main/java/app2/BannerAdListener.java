package app2;

import android.view.View;

import com.MainActivity;

import app2.vendor.platform.support.app2.AdBannerView;
import app2.vendor.platform.support.app2.AdEventListener;

import app2.core.app2.app2.app2.common.AnalyticsTracker;

public class BannerAdListener extends AdEventListener {

    public final MainActivity activity;
    public final AdBannerView adView;

    /**
     * Holds the activity and the banner so the click handler can hide this banner and switch the
     * activity to the alternate network.
     */
    public BannerAdListener(MainActivity activity,AdBannerView adView) {
        this.activity = activity;
        this.adView = adView;
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Any load failure immediately asks the activity to load a banner again, whatever the
        // error code.
        MainActivity.loadBannerAd(activity);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        activity.analytics.logEvent("ADMOB_BANNER_CLICKED", null);
        // A clicked banner is hidden and the alternate ad network takes over
        adView.setVisibility(View.GONE);
        // This flag is set before the network switch, so the banner setup that follows already
        // sees the lockdown.
        activity.admobLockedDown=true;
        AnalyticsTracker.trackAdClick(activity);
        // The network name must be set before setupBanner runs, so the rebuilt banner uses it.
        activity.alternateAds = "bribetra";
        MainActivity.setupBanner(activity);
    }
}
