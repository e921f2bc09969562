package com.facebook.ads.impl.adviews.components;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdColorStyle;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.CarouselCardData;

import app.ads.core.AdProcessUtils;

import java.util.HashMap;

/**
 * Frame with an arrow and a call-to-action label, covered by a full-size click view that receives
 * every click.
 */
public class ArrowCallToActionView extends FrameLayout {
    /**
     * Arrow box size, shared bottom margin and arrow padding, all in pixels and set in the static
     * block below.
     */
    public static final int mC2aBa23KjupeHjlBuTqvzeyf;
    public static final int kqQW8JzQ7xED2KA;
    public static final int TD6grT2cw3tqxeMm;

    /**
     * Full-size click view; every click on this frame, touch or programmatic, goes through it.
     */
    public final UX6MPcZKbE4D FwmIziMH0aaGK5UQmsh1bn;

    /**
     * Builds a vertical column with the arrow above the label, both centered and both followed by
     * the same bottom margin.
     */
    public ArrowCallToActionView(
            final UX6MPcZKbE4D$e4ShJAO76Y adViewData,
            final String ctaTitle,
            final AdColorStyle style,
            final UX6MPcZKbE4D.YFYwrfVGjpRChMz callback) {
        // All child views use the same context taken from adViewData.
        super(adViewData.Wpcsr5rwW4ci79kv);

        final LinearLayout container = new LinearLayout(adViewData.Wpcsr5rwW4ci79kv);
        addView(container, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container.setOrientation(LinearLayout.VERTICAL);
        // Children are not clickable, so touches reach the full-size view added last rather than
        // being used by these children.
        container.setClickable(false);

        final ImageView arrow = new ImageView(adViewData.Wpcsr5rwW4ci79kv);
        arrow.setImageBitmap(AdProcessUtils.getBitmap(
                com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz.BACK_ARROW));
        // Turns the back-arrow bitmap by 90 degrees.
        arrow.setRotation(90);
        arrow.setClickable(false);

        final GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setShape(GradientDrawable.OVAL);
        arrow.setBackgroundDrawable(background);

        // The box is square, so the OVAL background draws a circle rather than an ellipse.
        final LinearLayout.LayoutParams arrowLayoutParams =
                new LinearLayout.LayoutParams(mC2aBa23KjupeHjlBuTqvzeyf, mC2aBa23KjupeHjlBuTqvzeyf);
        arrowLayoutParams.bottomMargin = kqQW8JzQ7xED2KA;
        // Padding shrinks the bitmap inside the box, so the white circle shows around the arrow on
        // all four sides.
        arrow.setPadding(TD6grT2cw3tqxeMm, TD6grT2cw3tqxeMm, TD6grT2cw3tqxeMm, TD6grT2cw3tqxeMm);
        arrowLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(arrow, arrowLayoutParams);

        final TextView ctaLabelTextView = new TextView(adViewData.Wpcsr5rwW4ci79kv);
        // 14 is in scaled pixels, the TextView default unit, unlike the pixel sizes from the
        // static block.
        ctaLabelTextView.setTextSize(14);
        ctaLabelTextView.setText(ctaTitle);
        ctaLabelTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Label color comes from the style, read with the argument true.
        ctaLabelTextView.setTextColor(style.Wpcsr5rwW4ci79kv(true));
        final LinearLayout.LayoutParams ctaRootParam = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ctaRootParam.gravity = Gravity.CENTER_HORIZONTAL;
        ctaRootParam.bottomMargin = kqQW8JzQ7xED2KA;
        container.addView(ctaLabelTextView, ctaRootParam);
        ctaLabelTextView.setClickable(false);

        // The click view is built for the "com.facebook.ads.interstitial.clicked" event.
        FwmIziMH0aaGK5UQmsh1bn = new UX6MPcZKbE4D(
                adViewData.Wpcsr5rwW4ci79kv, true, false,
                "com.facebook.ads.interstitial.clicked",
                null, adViewData.FwmIziMH0aaGK5UQmsh1bn,
                adViewData.mC2aBa23KjupeHjlBuTqvzeyf, adViewData.GdkSkJzO81F8,
                adViewData.WzgcZWLSpR);
        // Uses the first element of the list, so that list must not be empty or get(0) throws.
        FwmIziMH0aaGK5UQmsh1bn.Wpcsr5rwW4ci79kv(
                ((CarouselCardData) adViewData.kqQW8JzQ7xED2KA.Wpcsr5rwW4ci79kv().get(0))
                        .mC2aBa23KjupeHjlBuTqvzeyf, adViewData.kqQW8JzQ7xED2KA.WzgcZWLSpR,
                new HashMap<String, String>(), callback);
        // Added after the container and at full size, so it is drawn over the arrow and label and
        // receives their touches.
        addView(FwmIziMH0aaGK5UQmsh1bn, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean performClick() {
        // Programmatic clicks are forwarded to the overlay view, so they follow the same click
        // path as a touch.
        return FwmIziMH0aaGK5UQmsh1bn.performClick();
    }

    static {
        // The sizes are fixed once, when the class loads, as base units times a shared factor,
        // with the fraction cut off. With a factor of 2 they are 42, 16 and 6; with 1.5 they are
        // 31, 12 and 4.
        mC2aBa23KjupeHjlBuTqvzeyf = (int) (21 * joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn);
        kqQW8JzQ7xED2KA = (int) (8 * joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn);
        TD6grT2cw3tqxeMm = (int) (3 * joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn);
    }
}
