// Stand-in for the Ogury SDK (io.presage.interstitial): an interstitial that is available and loads when it has an ad unit id and is not available otherwise; shown in InterstitialActivity.
package io.presage.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.presage.common.AdConfig;
import io.presage.interstitial.ui.InterstitialActivity;

public class PresageInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final AdConfig adConfig;
    private PresageInterstitialCallback callback;
    private boolean loaded;

    public PresageInterstitial(Activity activity) {
        this(activity, null);
    }

    public PresageInterstitial(Activity activity, AdConfig adConfig) {
        this.activity = activity;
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
        InterstitialActivity.callback = callback;
        activity.startActivity(new Intent(activity, InterstitialActivity.class));
        if (callback != null) {
            callback.onAdDisplayed();
        }
    }
}
