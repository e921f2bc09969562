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
        return "AIC_" + key + ".aic";
    }

    public static void writeFile(Context context, String key, String data) {
        try (FileOutputStream out = context.openFileOutput(getRecordFileName(key), Context.MODE_PRIVATE)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.log(Logger.LogLevel.ERROR, "AdProcessUtils.writeFile", e);
        }
    }

    /** The stored text, or null when nothing is stored under the key. */
    public static String readFile(Context context, String key) {
        try (FileInputStream in = context.openFileInput(getRecordFileName(key))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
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
        return "cr_" + creative.getAdId() + "_" + creative.getName();
    }

    /** The text as a log line shows it: at most 100 characters. */
    public static String summarize(String text) {
        return text == null || text.length() <= 100 ? text : text.substring(0, 100) + "...";
    }

    /** The error with its stack trace, as reports carry it. */
    public static String owner(Throwable error) {
        return Log.getStackTraceString(error);
    }

    /** Lowercase hex digest of the text under the given algorithm, e.g. "MD5" or "SHA-1". */
    public static String hash(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
