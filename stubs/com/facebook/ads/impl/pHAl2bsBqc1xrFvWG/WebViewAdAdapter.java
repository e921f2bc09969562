// Stand-in for the Audience Network SDK's web-view ad adapter.
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG;

import android.content.Context;

import java.util.Map;

public class WebViewAdAdapter implements com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.UX6MPcZKbE4D {
    public Context uHun6sn7NkZfKSHsaNwT;
    public com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo WzgcZWLSpR;
    public com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.YFYwrfVGjpRChMz TD6grT2cw3tqxeMm;
    public Map<String, Object> GdkSkJzO81F8;
    public String Q7XFnivB0D7BKaiGWV9CJy0YZNN;
    public UX6MPcZKbE4D FwmIziMH0aaGK5UQmsh1bn;
    public com.facebook.ads.impl.adviews.webview.UX6MPcZKbE4D mC2aBa23KjupeHjlBuTqvzeyf;
    public AdImpressionTracker kqQW8JzQ7xED2KA;

    @Override
    public String uHun6sn7NkZfKSHsaNwT() {
        return Q7XFnivB0D7BKaiGWV9CJy0YZNN;
    }

    @Override
    public com.facebook.ads.impl.adtypes.YFYwrfVGjpRChMz getPlacementType() {
        return null;
    }

    @Override
    public void onDestroy() {
        if (kqQW8JzQ7xED2KA != null) {
            kqQW8JzQ7xED2KA.destroy();
        }
        if (mC2aBa23KjupeHjlBuTqvzeyf != null) {
            mC2aBa23KjupeHjlBuTqvzeyf.destroy();
            mC2aBa23KjupeHjlBuTqvzeyf = null;
        }
    }

    /** The web view's content listener. */
    public static class UX6MPcZKbE4D extends com.facebook.ads.impl.adviews.webview.UX6MPcZKbE4D.Callback {
        public final WebViewAdAdapter ad;
        public final WebAdData data;
        public boolean loaded;

        public UX6MPcZKbE4D(WebViewAdAdapter ad, WebAdData data) {
            this.ad = ad;
            this.data = data;
        }

        @Override
        public void onLoaded() {
            loaded = true;
            if (ad.kqQW8JzQ7xED2KA != null) {
                ad.kqQW8JzQ7xED2KA.Wpcsr5rwW4ci79kv();
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            ad.onDestroy();
        }
    }

    /** Hears the web ad's impression. */
    public static class YFYwrfVGjpRChMz extends ImpressionListener {
        public final WebViewAdAdapter ad;
        public boolean impressed;

        public YFYwrfVGjpRChMz(WebViewAdAdapter ad) {
            this.ad = ad;
        }

        @Override
        public void Wpcsr5rwW4ci79kv() {
            impressed = true;
        }
    }
}
