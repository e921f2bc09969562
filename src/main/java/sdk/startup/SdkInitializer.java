package sdk.startup;

import android.app.Activity;

import app.ads.network.chartboost.SharedChartboostDelegate;

import com.chartboost.sdk.Chartboost;

/**
 * Starts Chartboost with the app's credentials over an activity, with SharedChartboostDelegate as its
 * delegate.
 */
public final class SdkInitializer {
    public static void initialize(Activity activity, String appId, String appSignature) {
        // Chartboost is started before the delegate is set.
        Chartboost.startWithAppId(activity, appId, appSignature);
        Chartboost.setDelegate(SharedChartboostDelegate.getInstance());
    }
}
