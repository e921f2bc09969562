// Stand-in for the Audience Network SDK's in-app browser web view (reports page start, finish, progress).
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BrowserWebView extends WebView {
    public BrowserWebView(Context context, final UX6MPcZKbE4D listener) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.a(url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                listener.b(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.c(url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                listener.a(progress);
            }
        });
    }

    public interface UX6MPcZKbE4D {
        void a(String url);

        void b(String url);

        void c(String url);

        void a(int progress);
    }
}
