package lib.adnetwork;

import app.ads.core.owner;
import app.ads.error.AdError2;
import app.ads.network.AdListener2;

import android.app.Activity;

import com.bribetra.sdk.BribeTra;

/**
 * The app's interstitial: loaded and shown through the SDK; an SDK error is logged, and a load
 * error also reaches the listener.
 */
public final class BribeTraInterstitial {
    public static void setInterstitialListener(AdListener2 listener) {
        BribeTra.setInterstitialListener(listener);
    }

    public static void loadInterstitial(AdListener2 listener) {
        setInterstitialListener(listener);
        try {
            BribeTra.loadInterstitial(owner.currentActivity);
        } catch (AdError2 e) {
            e.logError();
            listener.onError(e.getMessage());
        }
    }

    public static boolean isInterstitialReady(Activity activity) {
        return BribeTra.isInterstitialReady();
    }

    public static void showInterstitial(Activity activity) {
        try {
            BribeTra.showInterstitial(activity);
        } catch (AdError2 e) {
            e.logError();
        }
    }
}
