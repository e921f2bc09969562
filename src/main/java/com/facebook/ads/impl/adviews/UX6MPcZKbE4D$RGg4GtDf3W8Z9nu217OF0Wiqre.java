package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre;
import com.facebook.ads.impl.adreporting.JHgTMnyJuBVSmTa8ODo;

import java.util.Map;

/**
 * Abstract ad-reporting view: records each step of a reporting flow in flow data and sends it
 * through the sender under the report key; subclasses render the items.
 */
public abstract class UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre extends FrameLayout {
    public UX6MPcZKbE4D$JHgTMnyJuBVSmTa8ODo GdkSkJzO81F8;
    public com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz Q7XFnivB0D7BKaiGWV9CJy0YZNN;
    public boolean cq2SaTlhcsNvh9dZaOzucW;
    /**
     * Counts steps since this view was built; it is not reset when a new flow starts.
     */
    public int WzgcZWLSpR = 0;
    public com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D uHun6sn7NkZfKSHsaNwT = com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D.NONE;
    public JHgTMnyJuBVSmTa8ODo Hjl5Psrix5NVj = null;
    public final UX6MPcZKbE4D$wVWNKy8E2mQIQlirsX7e2U8N2h EXAPstx7dZ6OG1WvXGwIskyrk = new ReportingRowCallback(this, new UX6MPcZKbE4D$wVWNKy8E2mQIQlirsX7e2U8N2h() {
        public void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D mode) {
            UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre view = UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre.this;
            // The counter is incremented before the step is recorded, so the first step after a
            // start is logged with count 1 unless the count was already raised.
            view.WzgcZWLSpR++;
            view.uHun6sn7NkZfKSHsaNwT = mode;
            // HIDE and every other mode build a different next step from the context
            JHgTMnyJuBVSmTa8ODo reportingItem = view.uHun6sn7NkZfKSHsaNwT
                    == com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D.HIDE
                    ? com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.Wpcsr5rwW4ci79kv(view.getContext())
                    : com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.FwmIziMH0aaGK5UQmsh1bn(view.getContext());
            UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv(UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre.this,
                    reportingItem);
        }

        // Ends the flow: the subclass hook runs first, the owner and host view are notified, and
        // when not done the collected data is sent.
        public void Wpcsr5rwW4ci79kv(boolean done) {
            UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre.this.mC2aBa23KjupeHjlBuTqvzeyf();
            UX6MPcZKbE4D owner = UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre.this.kqQW8JzQ7xED2KA;
            if (owner != null) {
                owner.Wpcsr5rwW4ci79kv(true);
            }
            UX6MPcZKbE4D$JHgTMnyJuBVSmTa8ODo flowListener = UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre.this.GdkSkJzO81F8;
            if (flowListener != null) {
                // The listener is always cast to this type, so any other implementation fails here
                // with ClassCastException.
                e4ShJAO76Y.wVWNKy8E2mQIQlirsX7e2U8N2h listener = (e4ShJAO76Y.wVWNKy8E2mQIQlirsX7e2U8N2h) flowListener;
                // The host view is held weakly, so it may be gone; each use goes through the
                // reference again.
                if (listener.Wpcsr5rwW4ci79kv.get() != null) {
                    listener.Wpcsr5rwW4ci79kv.get().setIsAdReportingLayoutVisible(false);
                    e4ShJAO76Y hostView = listener.Wpcsr5rwW4ci79kv.get();
                    // A finished flow and a cancelled one take different exits on the host view;
                    // both first hide the reporting layout.
                    if (done) {
                        hostView.Wpcsr5rwW4ci79kv();
                    } else {
                        hostView.mC2aBa23KjupeHjlBuTqvzeyf(false);
                    }
                }
            }
            // Only a flow that did not finish sends here; a finished one keeps its data in the
            // collections until another send.
            if (!done) {
                UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre.this.GdkSkJzO81F8();
            }
        }
    });
    public final com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo FwmIziMH0aaGK5UQmsh1bn;
    public final UX6MPcZKbE4D kqQW8JzQ7xED2KA;
    public final UX6MPcZKbE4D.UX6MPcZKbE4D_2 TD6grT2cw3tqxeMm;
    public final String mC2aBa23KjupeHjlBuTqvzeyf;

    // Sends the collected flow data, if any, and then clears it
    public final void GdkSkJzO81F8() {
        com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz flowData = Q7XFnivB0D7BKaiGWV9CJy0YZNN;
        // Nothing is sent when both collections are empty, so calling this twice in a row sends at
        // most once.
        if (!flowData.Wpcsr5rwW4ci79kv.isEmpty() || !flowData.FwmIziMH0aaGK5UQmsh1bn.isEmpty()) {
            com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo sender = FwmIziMH0aaGK5UQmsh1bn;
            String reportKey = this.mC2aBa23KjupeHjlBuTqvzeyf;
            Map<String, String> map = Q7XFnivB0D7BKaiGWV9CJy0YZNN.Wpcsr5rwW4ci79kv();
            ((RGg4GtDf3W8Z9nu217OF0Wiqre) sender).HERUYRAeGxIrhGiOWUK(reportKey, map);
            com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz data = Q7XFnivB0D7BKaiGWV9CJy0YZNN;
            // Clearing after the send keeps a later call from sending the same steps again.
            data.Wpcsr5rwW4ci79kv.clear();
            data.FwmIziMH0aaGK5UQmsh1bn.clear();
        }
    }

    // Starts a new reporting flow with fresh flow data
    public void Wpcsr5rwW4ci79kv() {
        // Fresh flow data is created before anything else, so the "start" entry is always first
        // and earlier steps cannot leak into this flow.
        Q7XFnivB0D7BKaiGWV9CJy0YZNN = new com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz();
        UX6MPcZKbE4D owner = this.kqQW8JzQ7xED2KA;
        if (owner != null) {
            owner.FwmIziMH0aaGK5UQmsh1bn(true);
        }
        // Dropping the current item means no step from a previous flow stays shown.
        Hjl5Psrix5NVj = null;
        Q7XFnivB0D7BKaiGWV9CJy0YZNN.Wpcsr5rwW4ci79kv.add("start");
        kqQW8JzQ7xED2KA();
        UX6MPcZKbE4D$JHgTMnyJuBVSmTa8ODo flowListener = GdkSkJzO81F8;
        if (flowListener != null) {
            e4ShJAO76Y hostView = ((e4ShJAO76Y.wVWNKy8E2mQIQlirsX7e2U8N2h) flowListener).Wpcsr5rwW4ci79kv.get();
            if (hostView != null) {
                hostView.setIsAdReportingLayoutVisible(true);
                hostView.mC2aBa23KjupeHjlBuTqvzeyf(true);
            }
        }
    }

    // Records the step as "<mode>_<count>" and shows the given item
    public static void Wpcsr5rwW4ci79kv(UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre view, JHgTMnyJuBVSmTa8ODo reportingItem) {
        view.Hjl5Psrix5NVj = reportingItem;
        com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz data = view.Q7XFnivB0D7BKaiGWV9CJy0YZNN;
        com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D mode = view.uHun6sn7NkZfKSHsaNwT;
        int count = view.WzgcZWLSpR;
        data.Wpcsr5rwW4ci79kv.add(mode.Wpcsr5rwW4ci79kv() + "_" + count);
        view.Wpcsr5rwW4ci79kv(reportingItem, view.uHun6sn7NkZfKSHsaNwT);
    }

    public UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre(Context context,
            com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo sender,
            String reportKey, UX6MPcZKbE4D owner, UX6MPcZKbE4D.UX6MPcZKbE4D_2 options) {
        super(context);
        FwmIziMH0aaGK5UQmsh1bn = sender;
        this.kqQW8JzQ7xED2KA = owner;
        TD6grT2cw3tqxeMm = options;
        this.mC2aBa23KjupeHjlBuTqvzeyf = reportKey;
    }

    public static UX6MPcZKbE4D.UX6MPcZKbE4D_2 FwmIziMH0aaGK5UQmsh1bn(UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre view) {
        return view.TD6grT2cw3tqxeMm;
    }

    public static void Wpcsr5rwW4ci79kv(UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre view) {
        view.GdkSkJzO81F8();
    }

    public static String mC2aBa23KjupeHjlBuTqvzeyf(UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre view) {
        return view.mC2aBa23KjupeHjlBuTqvzeyf;
    }

    public void FwmIziMH0aaGK5UQmsh1bn() {
        GdkSkJzO81F8();
    }

    public abstract void FwmIziMH0aaGK5UQmsh1bn(JHgTMnyJuBVSmTa8ODo reportingItem,
            com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D mode);

    public abstract boolean TD6grT2cw3tqxeMm();

    public abstract void Wpcsr5rwW4ci79kv(JHgTMnyJuBVSmTa8ODo reportingItem,
            com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D mode);

    public void Wpcsr5rwW4ci79kv(boolean value) {
        this.cq2SaTlhcsNvh9dZaOzucW = value;
    }

    public abstract void kqQW8JzQ7xED2KA();

    public abstract void mC2aBa23KjupeHjlBuTqvzeyf();

    /**
     * A null listener is allowed; every use checks for null first.
     */
    public void setAdReportingFlowListener(UX6MPcZKbE4D$JHgTMnyJuBVSmTa8ODo listener) {
        GdkSkJzO81F8 = listener;
    }
}
