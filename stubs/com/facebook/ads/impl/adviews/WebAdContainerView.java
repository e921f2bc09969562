// Stand-in for the Audience Network SDK's playable/web-ad container (an ad web view and its host callbacks):
// the ad's page tells it when its video has played, and it tells its host.
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.WebAdData;

public class WebAdContainerView extends FrameLayout {
    /** The name under which the ad's page reaches its container. */
    public static final String PAGE = "adContainer";

    public final WebAdData data;
    public final e4ShJAO76Y host;
    public com.facebook.ads.impl.adviews.webview.UX6MPcZKbE4D webView;

    public WebAdContainerView(Context context, WebAdData data,
            com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo logger,
            UX6MPcZKbE4D.UX6MPcZKbE4D_2 listener, e4ShJAO76Y host, boolean fullScreen, boolean muted) {
        super(context);
        this.data = data;
        this.host = host;
    }

    public com.facebook.ads.impl.adviews.webview.UX6MPcZKbE4D getAdWebView() {
        return webView;
    }

    /** Creates the web view, loads the ad's markup and tells the host it is ready. */
    public void Wpcsr5rwW4ci79kv() {
        webView = new com.facebook.ads.impl.adviews.webview.UX6MPcZKbE4D(getContext(), null, 0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Page(), PAGE);
        addView(webView);
        webView.loadDataWithBaseURL(app.ads.core.AdProcessUtils.getBaseUrl(), data.FwmIziMH0aaGK5UQmsh1bn, "text/html", "utf-8", null);
        host.Wpcsr5rwW4ci79kv(webView.getViewabilityChecker(), webView.getTouchDataRecorder());
    }

    public void FwmIziMH0aaGK5UQmsh1bn() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void mC2aBa23KjupeHjlBuTqvzeyf() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void kqQW8JzQ7xED2KA() {
        if (webView != null) {
            removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    /** What the ad's page calls (on the web view's own thread). */
    public class Page {
        /** The page's video has played to its end: the host hears of its completion. */
        @JavascriptInterface
        public void ended() {
            new Handler(Looper.getMainLooper()).post(host::b);
        }
    }

    /** What the container asks of its host: clicks, completion, end, error, readiness. */
    public interface e4ShJAO76Y {
        void a(boolean userInitiated);

        void b();

        void c();

        void d();

        void a();

        void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.visibility.UX6MPcZKbE4D viewability,
                com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j touchData);
    }
}
