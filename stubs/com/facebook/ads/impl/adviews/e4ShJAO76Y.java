// Stand-in for the Audience Network SDK's native ad host view (shows the reporting layout over the ad).
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class e4ShJAO76Y extends FrameLayout {
    public boolean reportingLayoutVisible;
    public boolean adHidden;

    public e4ShJAO76Y(Context context) {
        super(context);
    }

    public void setIsAdReportingLayoutVisible(boolean visible) {
        reportingLayoutVisible = visible;
    }

    /** The flow finished: the ad is hidden. */
    public void Wpcsr5rwW4ci79kv() {
        adHidden = true;
        setVisibility(GONE);
    }

    /** The flow opened (true) or was cancelled (false). */
    public void mC2aBa23KjupeHjlBuTqvzeyf(boolean flowOpen) {
        setVisibility(VISIBLE);
    }

    /** Forwards the reporting flow's outcome to the host view and its listener, holding both weakly. */
    public static class wVWNKy8E2mQIQlirsX7e2U8N2h implements UX6MPcZKbE4D$JHgTMnyJuBVSmTa8ODo {
        public final WeakReference<e4ShJAO76Y> Wpcsr5rwW4ci79kv;
        public final WeakReference<Listener> FwmIziMH0aaGK5UQmsh1bn;

        public wVWNKy8E2mQIQlirsX7e2U8N2h(e4ShJAO76Y host, Listener listener) {
            this.Wpcsr5rwW4ci79kv = new WeakReference<>(host);
            this.FwmIziMH0aaGK5UQmsh1bn = new WeakReference<>(listener);
        }
    }

    public interface Listener {
        void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.adreporting.JHgTMnyJuBVSmTa8ODo item,
                com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D mode);
    }
}
