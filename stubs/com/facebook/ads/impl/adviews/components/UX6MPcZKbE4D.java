// Stand-in for the Audience Network SDK's call-to-action button (handles the ad's click through its listener).
package com.facebook.ads.impl.adviews.components;

import android.content.Context;
import android.net.Uri;
import android.widget.Button;

import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j;

import java.util.Map;

public class UX6MPcZKbE4D extends Button {
    public final String WzgcZWLSpR;
    public final com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo Hjl5Psrix5NVj;
    public final com.facebook.ads.impl.adviews.UX6MPcZKbE4D.UX6MPcZKbE4D_2 cq2SaTlhcsNvh9dZaOzucW;
    public final com.facebook.ads.impl.visibility.UX6MPcZKbE4D Q7XFnivB0D7BKaiGWV9CJy0YZNN;
    public final yOFIhBOA4YvzFJ9j uHun6sn7NkZfKSHsaNwT;

    public UX6MPcZKbE4D(Context context, boolean roundCorners, boolean large, String clickEvent,
            com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdColorStyle style,
            com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo logger,
            com.facebook.ads.impl.adviews.UX6MPcZKbE4D.UX6MPcZKbE4D_2 listener,
            com.facebook.ads.impl.visibility.UX6MPcZKbE4D viewability, yOFIhBOA4YvzFJ9j touchData) {
        super(context);
        this.WzgcZWLSpR = clickEvent;
        this.Hjl5Psrix5NVj = logger;
        this.cq2SaTlhcsNvh9dZaOzucW = listener;
        this.Q7XFnivB0D7BKaiGWV9CJy0YZNN = viewability;
        this.uHun6sn7NkZfKSHsaNwT = touchData;
        if (style != null) {
            setTextColor(style.Wpcsr5rwW4ci79kv(false));
            setBackgroundColor(style.Wpcsr5rwW4ci79kv(true));
        }
    }

    public void Wpcsr5rwW4ci79kv(String text, String clientToken, Map<String, String> params) {
        Wpcsr5rwW4ci79kv(text, clientToken, params, false);
    }

    public void Wpcsr5rwW4ci79kv(String url, String clientToken, Map<String, String> params, boolean openInBrowser) {
        setOnClickListener(new AdClickHandler(this, clientToken, params, url, openInBrowser, null));
    }

    public void Wpcsr5rwW4ci79kv(String url, String clientToken, Map<String, String> params, YFYwrfVGjpRChMz callback) {
        setOnClickListener(new AdClickHandler(this, clientToken, params, url, false, callback));
    }

    /** Reports the ad's completion after an earlier click. */
    public void FwmIziMH0aaGK5UQmsh1bn(String url, String clientToken, Map<String, String> params) {
        if (Hjl5Psrix5NVj instanceof com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre) {
            ((com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre) Hjl5Psrix5NVj).TD6grT2cw3tqxeMm(clientToken, params);
        }
    }

    /** The action for a click on the URI: the device's browser, or the in-app landing page. */
    public com.facebook.ads.impl.clickaction.YFYwrfVGjpRChMz Wpcsr5rwW4ci79kv(Uri uri, String clientToken,
            Map<String, String> params, boolean openInBrowser) {
        return openInBrowser
                ? new com.facebook.ads.impl.clickaction.l0WcJ65vukUZkO(getContext(), Hjl5Psrix5NVj, clientToken, uri)
                : new com.facebook.ads.impl.clickaction.hCtzXGaOigqhCnyPKHB(getContext(), Hjl5Psrix5NVj, clientToken, uri, params);
    }

    /** Takes over what a click does instead of the default action. */
    public interface YFYwrfVGjpRChMz {
    }
}
