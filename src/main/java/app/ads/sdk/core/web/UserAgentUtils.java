package app.ads.sdk.core.web;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * The browser user agent of the device, sent with the SDK's requests when consent allows.
 */
public final class UserAgentUtils {
    public static String getUserAgent(Context context) {
        try {
            // Can throw when the system WebView is unavailable; the http.agent property used then
            // may be null.
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            return System.getProperty("http.agent");
        }
    }
}
