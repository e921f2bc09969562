package app.ads.core;

import android.content.Context;
import android.util.Log;

import ads.markup.Creative;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SDK's file and digest helpers. Stored records live in the app's private files as
 * AIC_&lt;key&gt;.aic.
 */
public final class AdProcessUtils {

    public static String getRecordFileName(String key) {
        // For key "abc" the name is AIC_abc.aic. The key must hold no path separator, because
        // openFileOutput rejects one.
        return "AIC_" + key + ".aic";
    }

    public static void writeFile(Context context, String key, String data) {
        // MODE_PRIVATE replaces any earlier content. A failure is only logged, so callers cannot
        // tell the write failed.
        try (FileOutputStream out = context.openFileOutput(getRecordFileName(key), Context.MODE_PRIVATE)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.log(Logger.LogLevel.ERROR, "AdProcessUtils.writeFile", e);
        }
    }

    /** The stored text, or null when nothing is stored under the key. */
    public static String readFile(Context context, String key) {
        // A missing file raises FileNotFoundException, which is an IOException, so it gives null
        // just as a read error does.
        try (FileInputStream in = context.openFileInput(getRecordFileName(key))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Bytes are decoded only after all are read, so a multi-byte character split across
            // buffers stays whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static void delete(Context context, String key) {
        context.deleteFile(getRecordFileName(key));
    }

    /** The private file a creative's download is kept in. */
    public static String getFileName(Creative creative) {
        // For ad id 7 and name "v.mp4" the name is cr_7_v.mp4.
        return "cr_" + creative.getAdId() + "_" + creative.getName();
    }

    /** The text as a log line shows it: at most 100 characters. */
    public static String summarize(String text) {
        // A 250-character text becomes its first 100 characters plus "...", 103 in all. null stays
        // null.
        return text == null || text.length() <= 100 ? text : text.substring(0, 100) + "...";
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** The error with its stack trace, as reports carry it. */
    public static String stackTraceOf(Throwable error) {
        return Log.getStackTraceString(error);
    }

    public static boolean isNetworkAvailable(Context context) {
        android.net.NetworkInfo network = common.util.DeviceUtils.getActiveNetworkInfo(context);
        return network != null && network.isConnected();
    }

    /** Lowercase hex digest of the text under the given algorithm, e.g. "MD5" or "SHA-1". */
    public static String hash(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending. Each byte gives two
                // digits, so MD5 yields 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name gives null instead of an exception.
            return null;
        }
    }

    // Facebook Audience Network internals

    /** The first missing dependency among the checked ones (0: INTERNET permission), or null. */
    public static com.facebook.ads.impl.adtypes.JHgTMnyJuBVSmTa8ODo getError(Context context, Integer[] checks) {
        // Only check 0 is handled. Any other value passes, and the loop goes on.
        for (Integer check : checks) {
            if (check == 0 && context.checkCallingOrSelfPermission(android.Manifest.permission.INTERNET)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return new com.facebook.ads.impl.adtypes.JHgTMnyJuBVSmTa8ODo(
                        com.facebook.ads.impl.adtypes.AdErrorType.MISSING_DEPENDENCIES_ERROR,
                        "The INTERNET permission is missing");
            }
        }
        // Also the result for an empty checks array.
        return null;
    }

    /** A placeholder icon: one solid square per built-in icon. */
    public static android.graphics.Bitmap getBitmap(com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz icon) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(24, 24, android.graphics.Bitmap.Config.ARGB_8888);
        // Every icon gets the same opaque grey 24x24 bitmap, whichever icon is passed.
        bitmap.eraseColor(0xFF606770);
        return bitmap;
    }

    /** The touch data as JSON text. */
    public static String formatTouchData(java.util.Map<String, Object> touchData) {
        return new org.json.JSONObject(touchData).toString();
    }

    /** Whether the ad may not be shown: it has no markup, or no client token to log it under. */
    public static boolean isBlocked(Context context, com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.WebAdData data,
            com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo logger) {
        // Only the two fields decide, and null or empty in either one blocks the ad.
        return android.text.TextUtils.isEmpty(data.FwmIziMH0aaGK5UQmsh1bn) || android.text.TextUtils.isEmpty(data.cq2SaTlhcsNvh9dZaOzucW);
    }

    /** The base URL ad markup is loaded under (none: it loads as local content). */
    public static String getBaseUrl() {
        return null;
    }

    /** Creates the marker that lets ads load in the ads process; true when it exists. */
    public static boolean createMarkerFile(Context context) {
        // The marker has a fixed name in the app's files folder, so all ads share one marker.
        java.io.File marker = new java.io.File(context.getFilesDir(), "com.facebook.ads.ipc");
        try {
            // An existing marker counts as success. If another caller creates it between the two
            // calls, createNewFile returns false, and so does this method.
            return marker.exists() || marker.createNewFile();
        } catch (IOException e) {
            Logger.log(Logger.LogLevel.WARNING, "AdProcessUtils.createMarkerFile", e);
            return false;
        }
    }

    /** The folder, created when missing. */
    public static java.io.File getCacheDirectory(java.io.File folder) {
        // The folder is returned even if it could not be created.
        folder.mkdirs();
        return folder;
    }

    /** Keeps the application context for the SDK's helpers. */
    public static void initialize(Context context) {
        SdkContext.init(context);
    }

    /** Loads the ad's content; the listener hears of it on the main thread. */
    public static void load(Context context, com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.WebAdData content, boolean fullscreen,
            com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.contentload.JHgTMnyJuBVSmTa8ODo listener) {
        // The work is posted even when already on the main thread, so the listener is never called
        // before load returns.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            // Null content or empty markup reports the error. The content is only checked here,
            // not fetched.
            if (content == null || android.text.TextUtils.isEmpty(content.FwmIziMH0aaGK5UQmsh1bn)) {
                listener.Wpcsr5rwW4ci79kv(com.facebook.ads.YFYwrfVGjpRChMz.Wpcsr5rwW4ci79kv(1001));
            } else {
                listener.a();
            }
        });
    }
}
