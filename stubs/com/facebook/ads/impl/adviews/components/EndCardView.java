// Stand-in for the Audience Network SDK's end card (ad title over a swipe-up call-to-action button).
package com.facebook.ads.impl.adviews.components;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EndCardView extends LinearLayout {
    public final Card FwmIziMH0aaGK5UQmsh1bn;

    public EndCardView(UX6MPcZKbE4D$e4ShJAO76Y data,
            com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdColorStyle style,
            int mode, int offsetX, UX6MPcZKbE4D.YFYwrfVGjpRChMz callback) {
        super(data.Wpcsr5rwW4ci79kv);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        FwmIziMH0aaGK5UQmsh1bn = new Card(data, style, callback);
        addView(FwmIziMH0aaGK5UQmsh1bn);
    }

    public static class Card extends LinearLayout {
        public final TextView title;
        public final ArrowCallToActionView swipeUpCta;

        public Card(UX6MPcZKbE4D$e4ShJAO76Y data,
                com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdColorStyle style,
                UX6MPcZKbE4D.YFYwrfVGjpRChMz callback) {
            super(data.Wpcsr5rwW4ci79kv);
            setOrientation(VERTICAL);
            title = new TextView(data.Wpcsr5rwW4ci79kv);
            title.setText(data.kqQW8JzQ7xED2KA.FwmIziMH0aaGK5UQmsh1bn.TD6grT2cw3tqxeMm);
            addView(title);
            swipeUpCta = new ArrowCallToActionView(data, data.kqQW8JzQ7xED2KA.FwmIziMH0aaGK5UQmsh1bn.callToAction, style, callback);
            addView(swipeUpCta);
        }

        public ArrowCallToActionView getSwipeUpCtaButton() {
            return swipeUpCta;
        }
    }
}
