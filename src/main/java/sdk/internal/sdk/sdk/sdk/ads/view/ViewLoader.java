package sdk.internal.sdk.sdk.sdk.ads.view;

import android.webkit.WebView;

/**
 * Starts loading a web-view ad's view. It is handed no content, so it opens an empty page.
 */
public final class ViewLoader {

    public static void load(WebView view) {
        // Always opens an empty page, whatever the ad holds.
        view.loadUrl("about:blank");
    }
}
