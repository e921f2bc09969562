package app.core.base.shared.tools.analytics;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.impressions.ImpressionCounter;
import app.services.store.document.DocumentStore;

/**
 * The app's helpers around its settings, ad events and other apps: config reads, package checks,
 * store pages, the promo code and the per-network ad-event count.
 */
public final class AnalyticsTracker {
    public static AdRequest getAdRequest(MainActivity activity) {
        // The activity is not used, so every request is a plain default one.
        return new AdRequest.Builder().build();
    }

    /** The setting's text, or the default when it has none. */
    public static String getStringConfig(FirebaseRemoteConfig config, String key, String def) {
        String value = config.getString(key);
        // An empty value falls back to the default, so a setting cannot be set to empty text.
        return value.isEmpty() ? def : value;
    }

    public static long getLongConfig(FirebaseRemoteConfig config, String key, long def) {
        String value = config.getString(key);
        // A value that is not a number throws NumberFormatException instead of using the default.
        return value.isEmpty() ? def : Long.parseLong(value);
    }

    /** The package to promote, or null when none is set or the device already has it. */
    public static String resolvePackage(String packageName, PackageManager packageManager) {
        return packageName == null || packageName.isEmpty() || isPackageInstalled(packageName, packageManager) ? null : packageName;
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flags 0 request no extra details, because only presence matters here.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openAppStore(MainActivity activity, String packageName) {
        activity.startActivity(storePage(packageName));
    }

    /** This app's store page, where the user rates it. */
    public static void openStore(Activity activity) {
        activity.startActivity(storePage(activity.getPackageName()));
    }

    /** Opens the app when it is installed, else its store page. */
    public static void openAppRedirect(MainActivity activity, String packageName) {
        // A null launch intent means the app is not installed or has no launcher entry, so the
        // store page opens instead.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        activity.startActivity(launch != null ? launch : storePage(packageName));
    }

    public static void openUrl(MainActivity activity, String url) {
        // startActivity throws ActivityNotFoundException when no app handles the URL.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The promo code handed out for a good rating: the configured key, empty when none. */
    public static String getPromoValue(String promoKey) {
        return promoKey == null ? "" : promoKey;
    }

    /** Counts an ad event of the network in its stored document ("IMPRESSION" adds one, a click resets). */
    public static void trackEvent(MainActivity activity, String type, String network) {
        // Each network has its own stored document, so each keeps a separate count.
        DocumentStore store = new DocumentStore(activity, "impressions/" + network);
        store.get().addOnCompleteListener(new ImpressionCounter(type, store));
    }

    /** A click on the AdMob banner. */
    public static void trackAdClick(MainActivity activity) {
        trackEvent(activity, "CLICK", "admob");
    }

    public static Intent storePage(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }
}
