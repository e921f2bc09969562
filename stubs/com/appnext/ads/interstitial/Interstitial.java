// Stand-in for the Appnext SDK: an interstitial that fills for a non-empty placement id (else "No Ads"); a tap is a click.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

import standin.AdStandIn;

public final class Interstitial {
    private final Context context;
    private final String placementId;
    public final InterstitialConfig config;
    private OnAdLoaded loaded;
    private OnAdError error;
    private OnAdClicked clicked;
    private OnAdClosed closed;
    private boolean adLoaded;

    public Interstitial(Context context, String placementId, InterstitialConfig config) {
        this.context = context;
        this.placementId = placementId;
        this.config = config;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        this.loaded = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        this.error = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        this.clicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        this.closed = callback;
    }

    public void loadAd() {
        AdStandIn.load(placementId, () -> {
            adLoaded = true;
            if (loaded != null) {
                loaded.adLoaded(placementId);
            }
        }, () -> {
            if (error != null) {
                error.adError(AppnextError.NO_ADS);
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void showAd() {
        if (!adLoaded) {
            return;
        }
        adLoaded = false;
        AdStandIn.show(context, () -> {
            if (clicked != null) {
                clicked.adClicked();
            }
        }, () -> {
            if (closed != null) {
                closed.onAdClosed();
            }
        });
    }

    public void destroy() {
        adLoaded = false;
    }
}
