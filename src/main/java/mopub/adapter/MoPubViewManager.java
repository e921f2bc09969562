package mopub.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

/**
 * Makes MoPub's interstitials and banner views for an ad unit, with their listener, and starts
 * their loads.
 */
public final class MoPubViewManager {

    public MoPubInterstitial newInterstitial(Activity activity, String adUnitId,
                                              MoPubInterstitial.InterstitialAdListener listener) {
        MoPubInterstitial interstitial = new MoPubInterstitial(activity, adUnitId);
        // The listener is attached before the load starts, so the load's callbacks reach it.
        interstitial.setInterstitialAdListener(listener);
        // The load starts here, so callers receive an interstitial that is already loading.
        interstitial.load();
        return interstitial;
    }

    public MoPubView createBannerView(Context context, String adUnitId, ViewGroup.LayoutParams params,
                                      MoPubView.BannerAdListener listener) {
        MoPubView view = new MoPubView(context);
        view.setLayoutParams(params);
        view.setAdUnitId(adUnitId);
        view.setBannerAdListener(listener);
        // The listener and ad unit are set before loadAd, which needs both.
        view.loadAd();
        return view;
    }

    /** MoPub holds nothing for an ad unit once its owner has destroyed the unit's ad. */
    public void releaseAdUnit(String adUnitId) {
    }
}
