package sdk.internal.sdk.sdk.sdk.ads.view;

import android.webkit.WebView;

import app.ads.core.SdkContext;

/**
 * Makes the web views of web-view ads, on the application context.
 */
public final class WebViewFactory {

    public static WebView create() {
        // Built on the application context, so SdkContext.appContext must be set first, and the
        // view is not tied to an activity.
        return new WebView(SdkContext.appContext);
    }
}
