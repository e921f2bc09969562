// Stand-in for the Appnext SDK: a banner view that fills for a non-empty placement id (else "No Ads"); a tap is a click.
package com.appnext.banners;

import android.content.Context;
import android.widget.FrameLayout;

import com.appnext.core.AppnextError;

import standin.AdStandIn;

public class BaseBannerView extends FrameLayout {
    public BannerSize bannerSize;
    public String placementId;
    private BannerListener listener;
    private boolean loaded;

    public BaseBannerView(Context context) {
        super(context);
        AdStandIn.banner(this, () -> {
            if (loaded && listener != null) {
                listener.onAdClicked();
            }
        });
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(BannerAdRequest request) {
        AdStandIn.load(placementId, () -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(placementId);
            }
        }, () -> {
            if (listener != null) {
                listener.onError(new AppnextError(AppnextError.NO_ADS));
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) {
            listener.adImpression();
        }
    }

    public void destroy() {
        listener = null;
    }
}
