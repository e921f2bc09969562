/*
 * Loads either a URL or an HTML string into one WebView, always on the main thread. loadContent
 * packs its arguments into a LoadRequest and either runs loadContentInUiThread at once or posts a
 * LoadContentTask to the main looper. Failures are logged and reported, not rethrown.
 */
package app.webview.viewport;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.ads.core.AdProcessUtils;
import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import app.ads.sdk.model.format.AdFormat;

import java.util.concurrent.atomic.AtomicInteger;

public final class WebViewLoader {
    public WebView webView;
    /**
     * Incremented before each WebView call, so attempts that throw are counted too.
     */
    public AtomicInteger loadCount = new AtomicInteger(0);

    public WebViewLoader(WebView webView) {
        this.webView = webView;
    }

    public static final class LoadRequest {
        public String url, data, mimeType, encoding;
    }

    public final void loadContent(String url, String data, String mimeType, String encoding) {
        LoadRequest req = new LoadRequest();
        req.url = url;
        req.data = data;
        req.mimeType = mimeType;
        req.encoding = encoding;

        // WebView must be driven from the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadContentInUiThread(req);
        } else {
            // Posted requests run in the order they were posted, after the current main-thread
            // work.
            new Handler(Looper.getMainLooper()).post(new LoadContentTask(this, req));
        }
    }

    public final void loadContentInUiThread(LoadRequest req) {
        try {
            Object[] logArgs = {AdProcessUtils.summarize(req.url), AdProcessUtils.summarize(req.data)};
            
            loadCount.incrementAndGet();
            
            // With null data the url is loaded directly, as with the javascript: snippets.
            // Otherwise it serves as the base URL for the HTML, and no history URL is given.
            if (req.data == null) {
                webView.loadUrl(req.url);
            } else {
                webView.loadDataWithBaseURL(req.url, req.data, req.mimeType, req.encoding, null);
            }
        } catch (Throwable e) {
            Logger.log(Logger.LogLevel.ERROR, "WebViewLoader.loadContentInUiThread", new Object[]{e});
            ErrorReporter.report("WebViewLoader.loadContentInUiThread", (AdFormat) null, e);
        }
    }
}
