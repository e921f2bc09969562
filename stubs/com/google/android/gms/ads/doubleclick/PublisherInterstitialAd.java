// Stand-in for Google Mobile Ads (play-services-ads): a DoubleClick interstitial; it fills and shows as InterstitialAd does.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class PublisherInterstitialAd {
    private final InterstitialAd ad;

    public PublisherInterstitialAd(Context context) {
        ad = new InterstitialAd(context);
    }

    public void setAdUnitId(String adUnitId) {
        ad.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener listener) {
        ad.setAdListener(listener);
    }

    public void loadAd(PublisherAdRequest request) {
        // The request's targeting is dropped here, though the real ad sends it.
        ad.loadAd(new AdRequest.Builder().build());
    }

    public void show() {
        ad.show();
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }
}
