// Stand-in for the MoPub SDK (com.mopub.mobileads): an interstitial that fills when it has an ad unit id and reports no fill otherwise; shown in MoPubActivity.
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    static MoPubInterstitial showing;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String adUnitId;
    InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A missing ad unit id reports NO_FILL here, where the real SDK reports
                // MISSING_AD_UNIT_ID.
                ready = adUnitId != null && !adUnitId.isEmpty();
                if (listener == null) {
                    return;
                }
                if (ready) {
                    listener.onInterstitialLoaded(MoPubInterstitial.this);
                } else {
                    listener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.NO_FILL);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean show() {
        if (!ready) {
            return false;
        }
        ready = false;
        showing = this;
        activity.startActivity(new Intent(activity, MoPubActivity.class));
        if (listener != null) {
            listener.onInterstitialShown(this);
        }
        return true;
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
