// Stand-in for the Ogury SDK (io.presage.interstitial): an interstitial that is available and loads when it has an ad unit id and is not available otherwise; show reports it displayed and closed.
package io.presage.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import io.presage.common.AdConfig;

public class PresageInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdConfig adConfig;
    private PresageInterstitialCallback callback;
    private boolean loaded;

    public PresageInterstitial(Activity activity) {
        this(activity, null);
    }

    public PresageInterstitial(Activity activity, AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = adConfig != null && adConfig.getAdUnitId() != null && !adConfig.getAdUnitId().isEmpty();
                if (callback == null) {
                    return;
                }
                if (loaded) {
                    callback.onAdAvailable();
                    callback.onAdLoaded();
                } else {
                    callback.onAdNotAvailable();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdDisplayed();
                    callback.onAdClosed();
                }
            }
        });
    }
}
