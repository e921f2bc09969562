// Stand-in for the Audience Network SDK's impression tracker: fires its listener once, when the
// tracked view is shown with at least the given share of its area on screen (checked before each frame is
// drawn, so after a layout pass and as the view scrolls).
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;

public class AdImpressionTracker {
    public final View view;
    public final int minVisiblePercent;
    public final ImpressionListener listener;
    public final com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo logger;
    public Object WzgcZWLSpR;
    public int variant;
    public int position;
    public int maxWidth;
    public int maxHeight;
    public boolean fired;
    private final ViewTreeObserver.OnPreDrawListener frameCheck = () -> {
        Wpcsr5rwW4ci79kv();
        return true;
    };

    public AdImpressionTracker(Context context, com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo logger,
            Object tracked, Object touchData, ImpressionListener listener) {
        this.view = tracked instanceof View ? (View) tracked : null;
        this.minVisiblePercent = 0;
        this.listener = listener;
        this.logger = logger;
    }

    public AdImpressionTracker(View view, int minVisiblePercent, ImpressionListener listener) {
        this.view = view;
        this.minVisiblePercent = minVisiblePercent;
        this.listener = listener;
        this.logger = null;
        view.getViewTreeObserver().addOnPreDrawListener(frameCheck);
    }

    /** Checks the view now; the listener hears of the first qualifying check only. */
    public void Wpcsr5rwW4ci79kv() {
        if (fired || !visibleEnough()) {
            return;
        }
        fired = true;
        cancel();
        String clientToken = WzgcZWLSpR instanceof com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.UX6MPcZKbE4D
                ? ((com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.UX6MPcZKbE4D) WzgcZWLSpR).Wpcsr5rwW4ci79kv()
                : WzgcZWLSpR instanceof WebAdData ? ((WebAdData) WzgcZWLSpR).cq2SaTlhcsNvh9dZaOzucW : null;
        if (logger instanceof com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre) {
            ((com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre) logger).Wpcsr5rwW4ci79kv(clientToken, new java.util.HashMap<>());
        }
        listener.Wpcsr5rwW4ci79kv();
    }

    private boolean visibleEnough() {
        if (view == null) {
            return true;
        }
        Rect rect = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        return area > 0 && rect.width() * (long) rect.height() * 100 >= area * minVisiblePercent;
    }

    public void addParams(Map<String, String> params) {
        params.put("variant", String.valueOf(variant));
        params.put("position", String.valueOf(position));
    }

    public void cancel() {
        if (view != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(frameCheck);
        }
    }

    public void destroy() {
        cancel();
    }
}
