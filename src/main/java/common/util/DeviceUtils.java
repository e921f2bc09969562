package common.util;

import ad.model.ActionKinds.ServerConfig;
import ads.markup.Creative;
import ads.markup.ResourceType;
import app.ads.core.AdProcessUtils;
import app.ads.core.Logger;
import app.ads.network.markup.rtb.RtbResource;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Device helpers of the SDK: permissions, network state, screen and device ids; and a markup's creatives.
 */
public final class DeviceUtils {
    /**
     * True when either the calling process or this app holds the permission.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the connectivity service is unavailable or no network is active, so callers
        // must handle null.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Opens a banner's click URL; the banner's height is what the click happened in. */
    public static boolean handleClick(Context context, int bannerHeightPx, String clickUrl) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /** Notes which network's ad was shown, when the config asks for it. */
    public static void registerShownAd(String network, String placementId) {
        Logger.log(Logger.LogLevel.INFO, "Shown ad of network '%s', placement '%s'.", network, placementId);
    }

    public static int dpToPx(Context context, float dp) {
        // Rounded to the nearest pixel, e.g. 10 dp at density 2.75 is 27.5, which becomes 28 px.
        return Math.round(dp * getDisplayMetrics(context).density);
    }

    public static int pxToDp(Context context, int px) {
        // Float division, then rounded, e.g. 1080 px at density 2.625 is about 411.4, which
        // becomes 411 dp.
        return Math.round(px / getDisplayMetrics(context).density);
    }

    public static int screenWidthDp(Context context) {
        return pxToDp(context, getDisplayMetrics(context).widthPixels);
    }

    public static int screenHeightDp(Context context) {
        return pxToDp(context, getDisplayMetrics(context).heightPixels);
    }

    /** The markup's creatives of one type, its content first; with primaryOnly, only its primary ones. */
    public static List<Creative> getCreatives(RtbResource markup, ResourceType type, boolean primaryOnly) {
        List<Creative> creatives = new ArrayList<>();
        for (Creative creative : markup.getCreatives()) {
            // Non-primary creatives pass only when primaryOnly is false. The result keeps the
            // markup's order.
            if (creative.resourceType == type && (creative.primary || !primaryOnly)) {
                creatives.add(creative);
            }
        }
        return creatives;
    }

    /** An id as it may leave the device: salted with the config's id and digested. */
    public static String hashId(ServerConfig info, String id) {
        if (id == null) {
            return null;
        }
        // A missing config or config id leaves the salt empty, so the digest covers the id alone.
        String salt = info == null || info.configId == null ? "" : info.configId;
        return AdProcessUtils.hash("SHA-256", salt + id);
    }

    /** The device id, or null without READ_PHONE_STATE or when the device will not give it. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        if (!hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            return null;
        }
        try {
            // getDeviceId can throw a SecurityException on recent Android versions even with the
            // permission. Any runtime exception yields null.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The Wi-Fi MAC address, or null without ACCESS_WIFI_STATE. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMacAddress(Context context) {
        if (!hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
            return null;
        }
        // The Wi-Fi service is taken from the application context. Null comes back when the
        // service or its connection info is missing.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi == null || wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getMacAddress();
    }
}
