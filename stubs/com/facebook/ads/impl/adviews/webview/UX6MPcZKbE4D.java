// Stand-in for the Audience Network SDK's ad web view (with its viewability checker and touch recorder).
package com.facebook.ads.impl.adviews.webview;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public class UX6MPcZKbE4D extends WebView {
    public final com.facebook.ads.impl.visibility.UX6MPcZKbE4D viewability =
            new com.facebook.ads.impl.visibility.UX6MPcZKbE4D(this);
    public final com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j touchData =
            new com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j();
    public int minViewablePercent;
    public int viewableDelayMs;

    public UX6MPcZKbE4D(Context context, final WeakReference<? extends Callback> listener, int refreshSeconds) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null && listener.get() != null) {
                    listener.get().onLoaded();
                }
            }
        });
    }

    public void Wpcsr5rwW4ci79kv(int minViewablePercent, int viewableDelayMs) {
        this.minViewablePercent = minViewablePercent;
        this.viewableDelayMs = viewableDelayMs;
    }

    public com.facebook.ads.impl.visibility.UX6MPcZKbE4D getViewabilityChecker() {
        return viewability;
    }

    public com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j getTouchDataRecorder() {
        return touchData;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchData.Wpcsr5rwW4ci79kv(event, this, this);
        return super.onTouchEvent(event);
    }

    /** What the web view reports about its content. */
    public abstract static class Callback {
        public abstract void onLoaded();

        public abstract void onError(int errorCode, String errorMessage);
    }
}
