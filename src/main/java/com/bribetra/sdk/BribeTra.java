package com.bribetra.sdk;

import ad.banner.show.ConfigStore;
import ad.banner.show.InterstitialMediationManager;
import ad.banner.show.ResultDispatcher;
import app.ads.core.AppKeyCache;
import app.ads.core.SdkContext;
import app.ads.error.SdkError;
import app.ads.error.NullActivityError;
import app.ads.network.InterstitialListener;

import android.app.Activity;

/**
 * The SDK's entry: start it with the app's key, then load and show interstitials; the listener
 * hears what happens to them.
 */
public final class BribeTra {
    /**
     * Final and shared, so a listener set before or after start-up reaches the same manager.
     */
    public static final ResultDispatcher interstitialListener = new ResultDispatcher();
    public static InterstitialMediationManager interstitial;

    /** Starts the SDK: keeps the app key and fetches the config and the network order. */
    public static synchronized void setAppKey(Activity activity, String appKey) throws SdkError {
        if (activity == null) {
            throw new NullActivityError("setAppKey()");
        }
        SdkContext.init(activity);
        AppKeyCache.enabled = true;
        // An empty key is kept as null, like a missing one.
        AppKeyCache.appKey = appKey == null || appKey.isEmpty() ? null : appKey;
        ConfigStore.checkPermissions(activity, false);
        // The manager is made once and kept; a second start-up only preloads again.
        if (interstitial == null) {
            interstitial = new InterstitialMediationManager(ConfigStore.getInstance(), interstitialListener);
        }
        interstitial.preload();
    }

    /**
     * Can be set at any time, because the manager holds the dispatcher, not this listener.
     */
    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener.listener = listener;
    }

    public static void loadInterstitial(Activity activity) throws SdkError {
        checkStarted(activity, "loadInterstitial()");
        interstitial.preload();
    }

    public static boolean isInterstitialReady() {
        // False rather than an error before start-up; a capped interstitial counts as not ready.
        return interstitial != null && interstitial.isReady() && !interstitial.isCapped();
    }

    public static void showInterstitial(Activity activity) throws SdkError {
        checkStarted(activity, "showInterstitial()");
        interstitial.show(false, false);
    }

    /**
     * Makes the manager if start-up never ran, but leaves the app key alone and does not preload.
     */
    public static void checkStarted(Activity activity, String call) throws SdkError {
        if (activity == null) {
            throw new NullActivityError(call);
        }
        SdkContext.init(activity);
        ConfigStore.checkPermissions(activity, true);
        if (interstitial == null) {
            interstitial = new InterstitialMediationManager(ConfigStore.getInstance(), interstitialListener);
        }
    }
}
