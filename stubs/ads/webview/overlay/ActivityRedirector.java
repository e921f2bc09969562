// Stand-in for AdColony's SDK entry (internal name): configure, then request by zone; configured with an app id, a non-empty zone fills.
package ads.webview.overlay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.network.sdk.NetworkInterstitial;
import app.network.sdk.NetworkInterstitialListener;

import sdk.core.SdkUtils;

public final class ActivityRedirector {
    public static String appId;

    public static void configure(Activity activity, String appId) {
        ActivityRedirector.appId = appId;
        SdkUtils.context = activity;
        SdkUtils.host = new AppLifecycleHost(activity);
    }

    /**
     * Fills any non-empty zone; AdColony asks its server for an ad.
     */
    public static void redirect(final String zoneId, final NetworkInterstitialListener listener, Object options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId != null && !appId.isEmpty() && zoneId != null && !zoneId.isEmpty()) {
                listener.onRequestFilled(new NetworkInterstitial(listener));
            } else {
                listener.onRequestNotFilled(zoneId);
            }
        });
    }
}
