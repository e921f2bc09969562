// Stand-in for the Amazon Mobile Ads SDK: an interstitial that fills as AdLayout does; dismissing the shown ad is reported.
package com.amazon.device.ads;

import android.app.Activity;

import standin.AdStandIn;

public final class InterstitialAd implements Ad {
    private final Activity activity;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdTargetingOptions options) {
        AdRegistration.load(this, () -> listener, () -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd() {
        if (!ready) {
            return false;
        }
        ready = false;
        AdStandIn.show(activity, null, () -> {
            if (listener != null) {
                listener.onAdDismissed(this);
            }
        });
        return true;
    }
}
