// Stand-in for the Audience Network SDK's end-card view data (context, logger, ad data, listeners).
package com.facebook.ads.impl.adviews.components;

import android.content.Context;
import android.view.View;

import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.CarouselCardData;

import java.util.ArrayList;
import java.util.List;

public class UX6MPcZKbE4D$e4ShJAO76Y {
    public final Context Wpcsr5rwW4ci79kv;
    public final com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo FwmIziMH0aaGK5UQmsh1bn;
    public final com.facebook.ads.impl.adviews.UX6MPcZKbE4D.UX6MPcZKbE4D_2 mC2aBa23KjupeHjlBuTqvzeyf;
    public final AdData kqQW8JzQ7xED2KA;
    public final View cq2SaTlhcsNvh9dZaOzucW;
    public final com.facebook.ads.impl.visibility.UX6MPcZKbE4D GdkSkJzO81F8;
    public final com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j WzgcZWLSpR;
    public final int uHun6sn7NkZfKSHsaNwT;

    public UX6MPcZKbE4D$e4ShJAO76Y(Context context, com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo logger,
            com.facebook.ads.impl.adviews.UX6MPcZKbE4D.UX6MPcZKbE4D_2 listener, AdData data,
            View toolbarButton, com.facebook.ads.impl.visibility.UX6MPcZKbE4D viewability,
            com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j touchData, int mode) {
        this.Wpcsr5rwW4ci79kv = context;
        this.FwmIziMH0aaGK5UQmsh1bn = logger;
        this.mC2aBa23KjupeHjlBuTqvzeyf = listener;
        this.kqQW8JzQ7xED2KA = data;
        this.cq2SaTlhcsNvh9dZaOzucW = toolbarButton;
        this.GdkSkJzO81F8 = viewability;
        this.WzgcZWLSpR = touchData;
        this.uHun6sn7NkZfKSHsaNwT = mode;
    }

    public static class Builder {
        public final UX6MPcZKbE4D$e4ShJAO76Y data;

        /** The placement's view is the one the data's viewability checker measures. */
        public Builder(Context context, com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo logger,
                com.facebook.ads.impl.adviews.UX6MPcZKbE4D.UX6MPcZKbE4D_2 listener, AdData data,
                View toolbarButton, com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.AdImpressionTracker placement,
                com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j touchData) {
            this.data = new UX6MPcZKbE4D$e4ShJAO76Y(context, logger, listener, data, toolbarButton,
                    new com.facebook.ads.impl.visibility.UX6MPcZKbE4D(placement.view), touchData, 0);
        }

        public UX6MPcZKbE4D$e4ShJAO76Y build() {
            return data;
        }
    }

    /** The ad shown on the end card: its details, client token and cards. */
    public static class AdData {
        public final Details FwmIziMH0aaGK5UQmsh1bn = new Details();
        public String WzgcZWLSpR;
        public final List<CarouselCardData> cards = new ArrayList<>();

        public List<CarouselCardData> Wpcsr5rwW4ci79kv() {
            return cards;
        }
    }

    public static class Details {
        /** Title. */
        public String TD6grT2cw3tqxeMm;
        public String callToAction;
    }
}
