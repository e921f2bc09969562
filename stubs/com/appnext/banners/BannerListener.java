// Stand-in for the Appnext SDK: hears a banner's load answer, its impression and clicks.
package com.appnext.banners;

import com.appnext.core.AppnextError;

public interface BannerListener {
    void onAdLoaded(String bannerId);

    void onError(AppnextError error);

    void adImpression();

    void onAdClicked();
}
