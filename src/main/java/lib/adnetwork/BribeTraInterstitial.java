package lib.adnetwork;

import app.ads.core.SdkContext;
import app.ads.error.SdkError;
import app.ads.network.InterstitialListener;

import android.app.Activity;

import com.bribetra.sdk.BribeTra;

/**
 * The app's interstitial: loaded and shown through the SDK; an SDK error is logged, and a load
 * error also reaches the listener.
 */
public final class BribeTraInterstitial {
    public static void setInterstitialListener(InterstitialListener listener) {
        BribeTra.setInterstitialListener(listener);
    }

    public static void loadInterstitial(InterstitialListener listener) {
        // The listener is registered before the load starts, so results reported later reach it.
        setInterstitialListener(listener);
        try {
            // Loads over SdkContext.currentActivity, so that activity must be set before this
            // call.
            BribeTra.loadInterstitial(SdkContext.currentActivity);
        } catch (SdkError e) {
            e.logError();
            // Only load errors reach the listener. Show errors below are logged and nothing more.
            listener.onError(e.getMessage());
        }
    }

    public static boolean isInterstitialReady(Activity activity) {
        // The activity argument is not used. Readiness is asked of the SDK as a whole.
        return BribeTra.isInterstitialReady();
    }

    public static void showInterstitial(Activity activity) {
        try {
            BribeTra.showInterstitial(activity);
        } catch (SdkError e) {
            e.logError();
        }
    }
}
