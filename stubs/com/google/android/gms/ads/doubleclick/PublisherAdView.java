// Stand-in for Google Mobile Ads (play-services-ads): a DoubleClick banner view; it fills as AdView does, in the first size given.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class PublisherAdView extends FrameLayout {
    private final AdView view;

    public PublisherAdView(Context context) {
        super(context);
        view = new AdView(context);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdUnitId(String adUnitId) {
        view.setAdUnitId(adUnitId);
    }

    public void setAdSizes(AdSize... sizes) {
        // Keeps only the first size, while the real view can serve any of the sizes given.
        view.setAdSize(sizes[0]);
    }

    public void setAdListener(AdListener listener) {
        view.setAdListener(listener);
    }

    public void loadAd(PublisherAdRequest request) {
        view.loadAd(new AdRequest.Builder().build());
    }

    public void destroy() {
        view.destroy();
    }
}
