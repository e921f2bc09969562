package com.facebook.ads.impl.adload;

import android.content.Context;

import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.AdImpressionTracker;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.WebViewAdAdapter;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.WebAdData;

import app.ads.core.AdProcessUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

/**
 * Loads a web view ad for a request, with a timeout that releases the ad if loading does not
 * finish.
 */
public class YFYwrfVGjpRChMz extends JHgTMnyJuBVSmTa8ODo {
    public YFYwrfVGjpRChMz(final Context context, final UX6MPcZKbE4D requestConfig) {
        super(context, requestConfig);
    }

    @Override
    public void Wpcsr5rwW4ci79kv() {
        // Nothing is passed on until a loaded view exists.
        if (this.GdkSkJzO81F8 != null) {
            this.TD6grT2cw3tqxeMm.Wpcsr5rwW4ci79kv(this.GdkSkJzO81F8);
        }
    }

    /**
     * Wires the ad component to this loader and either rejects it or starts loading its HTML.
     */
    @Override
    public void Wpcsr5rwW4ci79kv(final com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.UX6MPcZKbE4D adComponent, final com.facebook.ads.impl.placement.JHgTMnyJuBVSmTa8ODo adRequest, final com.facebook.ads.impl.placement.UX6MPcZKbE4D adPlacement, final Map<String, Object> map) {
        final WebViewAdAdapter webViewAd = (WebViewAdAdapter) adComponent;
        // Runs when the ad has not finished loading within the configured delay.
        final Runnable postRunnable = new Runnable() {
            @Override
            public void run() {
                YFYwrfVGjpRChMz.this.Wpcsr5rwW4ci79kv(webViewAd);
                YFYwrfVGjpRChMz.this.GdkSkJzO81F8();
            }
        };
        // The timeout is posted before any loading work, so every path that finishes must remove
        // it or the ad is released twice.
        JHgTMnyJuBVSmTa8ODo.gJ7jNV8Eq.postDelayed(postRunnable, adRequest.mC2aBa23KjupeHjlBuTqvzeyf.WzgcZWLSpR);
        final Context context = this.kqQW8JzQ7xED2KA;
        final com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo environment = this.uHun6sn7NkZfKSHsaNwT;
        final com.facebook.ads.impl.adtypes.AdDimensions adConfig = Hjl5Psrix5NVj.mC2aBa23KjupeHjlBuTqvzeyf;
        final com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.YFYwrfVGjpRChMz callback = new com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.YFYwrfVGjpRChMz() {};
        webViewAd.uHun6sn7NkZfKSHsaNwT = context;
        webViewAd.WzgcZWLSpR = environment;
        webViewAd.TD6grT2cw3tqxeMm = callback;
        webViewAd.GdkSkJzO81F8 = map;
        // The map must hold "definition" and "data"; a missing entry fails on the lookups below.
        final com.facebook.ads.impl.placement.AdDefinition definition = (com.facebook.ads.impl.placement.AdDefinition) webViewAd.GdkSkJzO81F8.get("definition");
        final WebAdData data = WebAdData.Wpcsr5rwW4ci79kv((JSONObject) webViewAd.GdkSkJzO81F8.get("data"));
        webViewAd.Q7XFnivB0D7BKaiGWV9CJy0YZNN = data.cq2SaTlhcsNvh9dZaOzucW;
        // A blocked ad reports code 2006 and is released; the timeout is only cancelled when this
        // ad is still the current one, otherwise it fires later.
        if (AdProcessUtils.isBlocked(webViewAd.uHun6sn7NkZfKSHsaNwT, data, webViewAd.WzgcZWLSpR)) {
            com.facebook.ads.YFYwrfVGjpRChMz.Wpcsr5rwW4ci79kv(2006);
            if (webViewAd == this.WzgcZWLSpR) {
                JHgTMnyJuBVSmTa8ODo.gJ7jNV8Eq.removeCallbacks(postRunnable);
                this.Wpcsr5rwW4ci79kv(webViewAd);
                this.GdkSkJzO81F8();
            }
        } else {
            webViewAd.FwmIziMH0aaGK5UQmsh1bn = new WebViewAdAdapter.UX6MPcZKbE4D(webViewAd, data);
            // The web view holds the listener only weakly, so it can be collected once nothing
            // else references it.
            webViewAd.mC2aBa23KjupeHjlBuTqvzeyf = new com.facebook.ads.impl.adviews.webview.UX6MPcZKbE4D(webViewAd.uHun6sn7NkZfKSHsaNwT, new WeakReference<>(webViewAd.FwmIziMH0aaGK5UQmsh1bn), definition.mC2aBa23KjupeHjlBuTqvzeyf);
            // Settings from the definition are applied before the markup is loaded.
            webViewAd.mC2aBa23KjupeHjlBuTqvzeyf.Wpcsr5rwW4ci79kv(definition.TD6grT2cw3tqxeMm, definition.GdkSkJzO81F8);
            final WebViewAdAdapter.YFYwrfVGjpRChMz viewabilityListener = new WebViewAdAdapter.YFYwrfVGjpRChMz(webViewAd);
            final com.facebook.ads.impl.adviews.webview.UX6MPcZKbE4D webView = webViewAd.mC2aBa23KjupeHjlBuTqvzeyf;
            webViewAd.kqQW8JzQ7xED2KA = new AdImpressionTracker(webViewAd.uHun6sn7NkZfKSHsaNwT, webViewAd.WzgcZWLSpR, webView, webView.getViewabilityChecker(), viewabilityListener);
            // The viewability checker gets the same data used to load the view.
            webViewAd.kqQW8JzQ7xED2KA.WzgcZWLSpR = data;
            // The markup is loaded from the parsed data with a fixed base URL, not fetched from a
            // URL.
            webViewAd.mC2aBa23KjupeHjlBuTqvzeyf.loadDataWithBaseURL(AdProcessUtils.getBaseUrl(), data.FwmIziMH0aaGK5UQmsh1bn, "text/html", "utf-8", null);
            if (webViewAd.TD6grT2cw3tqxeMm != null) {
                final com.facebook.ads.impl.adviews.webview.UX6MPcZKbE4D loadedView = webViewAd.mC2aBa23KjupeHjlBuTqvzeyf;
                // Results from an ad that is no longer current are dropped and its timeout stays
                // posted.
                if (webViewAd == this.WzgcZWLSpR) {
                    JHgTMnyJuBVSmTa8ODo.gJ7jNV8Eq.removeCallbacks(postRunnable);
                    // The previous ad is kept so it can be released once the new one is shown.
                    final com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.UX6MPcZKbE4D previous = this.Q7XFnivB0D7BKaiGWV9CJy0YZNN;
                    this.Q7XFnivB0D7BKaiGWV9CJy0YZNN = webViewAd;
                    this.GdkSkJzO81F8 = loadedView;
                    // Without the flag the component itself is passed on; with it the loaded view
                    // is passed and the old ad released.
                    if (!this.mC2aBa23KjupeHjlBuTqvzeyf) {
                        this.TD6grT2cw3tqxeMm.Wpcsr5rwW4ci79kv(webViewAd);
                    } else {
                        this.TD6grT2cw3tqxeMm.Wpcsr5rwW4ci79kv(loadedView);
                        this.Wpcsr5rwW4ci79kv(previous);
                    }
                }
            }
        }
    }

    @Override
    public void Wpcsr5rwW4ci79kv(final String s) {
        // A known error takes priority; only when none is found does the default handling run with
        // the given text.
        final com.facebook.ads.impl.adtypes.JHgTMnyJuBVSmTa8ODo error = AdProcessUtils.getError(this.kqQW8JzQ7xED2KA, new Integer[]{0});
        if (error != null) {
            this.Wpcsr5rwW4ci79kv(error);
        } else {
            super.Wpcsr5rwW4ci79kv(s);
        }
    }
}
