package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import app.ads.core.AdProcessUtils;
import com.facebook.ads.impl.THOgGhY0QqW.network.LinkOpener;

/**
 * A view to show the AdChoices logo
 */
public class AdChoicesLogoView extends AdChoicesViewBase {

    /**
     * The expandable AdChoices panel. It is the only child of this view.
     */
    public final UX6MPcZKbE4D mC2aBa23KjupeHjlBuTqvzeyf;

    public AdChoicesLogoView(
            final Context context,
            final String clickUrl,
            final String clickData,
            float[] roundedCorners) {
        super(context);

        // The label text is fixed to "AdChoices". Only the URL, click data and corners come from
        // the caller.
        this.mC2aBa23KjupeHjlBuTqvzeyf = new UX6MPcZKbE4D(context, "AdChoices", clickUrl, roundedCorners, clickData);
        addView(mC2aBa23KjupeHjlBuTqvzeyf);
    }

    /**
     * A panel holding the AdChoices icon and a label. The first tap widens it to reveal the label,
     * and a later tap opens the click URL with the click data.
     */
    public static class UX6MPcZKbE4D extends RelativeLayout {

        /**
         * Read once at construction and kept, so every dp conversion here uses the density of that
         * moment.
         */
        public final DisplayMetrics TD6grT2cw3tqxeMm;
        /**
         * True once an expansion has started. While it is true, taps open the click URL.
         */
        public boolean Q7XFnivB0D7BKaiGWV9CJy0YZNN = false;
        /**
         * Handed unchanged to LinkOpener together with the click URL.
         */
        public final String kqQW8JzQ7xED2KA;
        public ImageView GdkSkJzO81F8;
        public TextView WzgcZWLSpR;
        public final String FwmIziMH0aaGK5UQmsh1bn;
        public final String mC2aBa23KjupeHjlBuTqvzeyf;

        public UX6MPcZKbE4D(
                final Context context,
                final String label,
                final String clickUrl,
                float[] roundedCorners,
                String clickData) {
            super(context);

            this.FwmIziMH0aaGK5UQmsh1bn = label;
            this.mC2aBa23KjupeHjlBuTqvzeyf = clickUrl;
            this.kqQW8JzQ7xED2KA = clickData;

            // Density converts every dp size below into pixels.
            this.TD6grT2cw3tqxeMm = context.getResources().getDisplayMetrics();

            GradientDrawable shape = new GradientDrawable();

            // background
            shape.setColor(Color.BLACK);
            // 178 of 255 makes the black background about 70% opaque.
            shape.setAlpha(178);

            // rounded corners
            float[] r = new float[8];
            // Each entry of roundedCorners is a dp radius used for both the x and y radius of one
            // corner, so the array needs at least four entries. With 4 dp at density 2.0 the
            // radius is 8 px.
            r[0] = roundedCorners[0] * TD6grT2cw3tqxeMm.density;
            r[1] = roundedCorners[0] * TD6grT2cw3tqxeMm.density;
            r[2] = roundedCorners[1] * TD6grT2cw3tqxeMm.density;
            r[3] = roundedCorners[1] * TD6grT2cw3tqxeMm.density;
            r[4] = roundedCorners[2] * TD6grT2cw3tqxeMm.density;
            r[5] = roundedCorners[2] * TD6grT2cw3tqxeMm.density;
            r[6] = roundedCorners[3] * TD6grT2cw3tqxeMm.density;
            r[7] = roundedCorners[3] * TD6grT2cw3tqxeMm.density;
            // setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so roundedCorners follows the same order.
            shape.setCornerRadii(r);

            // Set rounded shape as background.
            com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(this, shape);

            // The listener is set before the icon and label exist. This works because it only
            // reads them on a tap, after the constructor has finished.
            this.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN is handled. Returning true for it keeps the touch stream
                    // coming to this view, and all other actions fall through to false.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // While the panel is collapsed, the first tap only expands it. Only a tap
                        // made while the flag is set opens the click URL.
                        if (!Q7XFnivB0D7BKaiGWV9CJy0YZNN) {
                            // expand
                            Paint paint = new Paint();

                            // get label width
                            paint.setTextSize(WzgcZWLSpR.getTextSize());
                            // The label width is the measured text plus 4 dp of padding. A 40 px
                            // text at density 2.0 gives 48 px.
                            int labelWidth = Math.round(paint.measureText(FwmIziMH0aaGK5UQmsh1bn) + 4 * TD6grT2cw3tqxeMm.density);
                            // getWidth is the laid-out width, so the expansion grows from the
                            // panel's present width.
                            int w = getWidth();
                            // The flag is set before the animation starts, so a second tap during
                            // the animation counts as a click rather than starting another
                            // expansion.
                            Q7XFnivB0D7BKaiGWV9CJy0YZNN = true;

                            // Ending at w + labelWidth makes the panel grow by exactly the label
                            // width computed above.
                            Animation expand =
                                    new YFYwrfVGjpRChMz(UX6MPcZKbE4D.this, w, w + labelWidth);
                            expand.setAnimationListener(
                                    new OGFTDv4Yr1vD0kF5Op0S(UX6MPcZKbE4D.this));
                            // The 300 ms duration is also how long a tap counts as a click, since
                            // the listener clears the flag when the animation ends.
                            expand.setDuration(300);
                            // Keeps the expanded width once the animation ends instead of snapping
                            // back.
                            expand.setFillAfter(true);
                            startAnimation(expand);
                        } else {
                            // click
                            if (!TextUtils.isEmpty(mC2aBa23KjupeHjlBuTqvzeyf)) {
                                // A null or empty URL opens nothing, yet the tap is still consumed
                                // by returning true.
                                LinkOpener.Wpcsr5rwW4ci79kv(new LinkOpener(), getContext(),
                                        Uri.parse(mC2aBa23KjupeHjlBuTqvzeyf), kqQW8JzQ7xED2KA);
                            }
                        }

                        return true;
                    }

                    return false;
                }
            });

            // add ad choices logo
            GdkSkJzO81F8 = new ImageView(context);
            GdkSkJzO81F8.setImageBitmap(AdProcessUtils.getBitmap(
                    com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz.IC_AD_CHOICES));
            addView(GdkSkJzO81F8);

            // set logo layout params
            android.widget.RelativeLayout.LayoutParams iconParams =
                    new android.widget.RelativeLayout.LayoutParams(
                            Math.round(16 * TD6grT2cw3tqxeMm.density), Math.round(16 * TD6grT2cw3tqxeMm.density));
            // Icon and label use the same two rules, so both sit at the left and are centered
            // vertically, with the label offset by its margin.
            iconParams.addRule(ALIGN_PARENT_LEFT);
            iconParams.addRule(CENTER_VERTICAL, TRUE);
            iconParams.setMargins(
                    Math.round(4 * TD6grT2cw3tqxeMm.density),
                    Math.round(2 * TD6grT2cw3tqxeMm.density),
                    Math.round(2 * TD6grT2cw3tqxeMm.density),
                    Math.round(2 * TD6grT2cw3tqxeMm.density));
            GdkSkJzO81F8.setLayoutParams(iconParams);

            // create text label
            this.WzgcZWLSpR = new TextView(getContext());
            addView(WzgcZWLSpR);

            android.widget.RelativeLayout.LayoutParams textViewParams =
                    new android.widget.RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            // The label starts at zero width so only the icon shows until the panel expands.
            textViewParams.width = 0;
            // The 20 dp left margin equals the icon's 4 dp left margin plus its 16 dp width, so
            // the text starts just past the icon.
            textViewParams.leftMargin = (int) (20 * TD6grT2cw3tqxeMm.density);
            textViewParams.addRule(ALIGN_PARENT_LEFT);
            textViewParams.addRule(CENTER_VERTICAL, TRUE);
            WzgcZWLSpR.setLayoutParams(textViewParams);
            // A single line keeps the label from wrapping while its width animates up from 0.
            WzgcZWLSpR.setSingleLine();
            WzgcZWLSpR.setText(FwmIziMH0aaGK5UQmsh1bn);
            // setTextSize(float) is in sp, so the size scales with the user's font setting. The
            // label width above reads it back in pixels.
            WzgcZWLSpR.setTextSize(10);
            WzgcZWLSpR.setTextColor(Color.parseColor("#BDC1C9"));

            // The collapsed minimum of 20 x 18 dp fits the 16 dp icon with its margins: 4 + 16
            // horizontally and 2 + 16 vertically, ignoring the 2 dp right and bottom margins.
            this.setMinimumWidth(Math.round(20 * TD6grT2cw3tqxeMm.density));
            this.setMinimumHeight(Math.round(18 * TD6grT2cw3tqxeMm.density));
        }

        /**
         * Clears the expansion flag of the given panel when an animation ends, which lets the next
         * tap expand again instead of clicking.
         */
        public class OGFTDv4Yr1vD0kF5Op0S implements Animation.AnimationListener {

            public final UX6MPcZKbE4D val$Wpcsr5rwW4ci79kv;

            public OGFTDv4Yr1vD0kF5Op0S(UX6MPcZKbE4D expandable) {
                this.val$Wpcsr5rwW4ci79kv = expandable;
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                val$Wpcsr5rwW4ci79kv.Q7XFnivB0D7BKaiGWV9CJy0YZNN = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }

        /**
         * Animates the panel width between two pixel widths and sizes the label relative to the
         * end width.
         */
        public class RGg4GtDf3W8Z9nu217OF0Wiqre extends Animation {
            public final int val$FwmIziMH0aaGK5UQmsh1bn;
            public final int val$mC2aBa23KjupeHjlBuTqvzeyf;
            public final UX6MPcZKbE4D val$kqQW8JzQ7xED2KA;

            public RGg4GtDf3W8Z9nu217OF0Wiqre(UX6MPcZKbE4D expandable, int startWidth, int endWidth) {
                this.val$kqQW8JzQ7xED2KA = expandable;
                this.val$FwmIziMH0aaGK5UQmsh1bn = startWidth;
                this.val$mC2aBa23KjupeHjlBuTqvzeyf = endWidth;
            }

            @Override
            public void applyTransformation(float interpolatedTime, Transformation transformation) {

                // update panel width
                android.view.ViewGroup.LayoutParams params = val$kqQW8JzQ7xED2KA.getLayoutParams();
                // Same linear interpolation as the expand animation.
                params.width = (int) (val$FwmIziMH0aaGK5UQmsh1bn + (val$mC2aBa23KjupeHjlBuTqvzeyf - val$FwmIziMH0aaGK5UQmsh1bn) * interpolatedTime);
                // The int cast truncates, so each frame's width can fall short of the exact value
                // by under one pixel.
                val$kqQW8JzQ7xED2KA.requestLayout();

                // update view width
                android.view.ViewGroup.LayoutParams textViewParams =
                        val$kqQW8JzQ7xED2KA.WzgcZWLSpR.getLayoutParams();
                // The label width is measured against the end width, so it reaches 0 at time 1.
                textViewParams.width = params.width - val$mC2aBa23KjupeHjlBuTqvzeyf;
                // With start 88, end 40 and time 0.5, the panel is 64 px and the label 64 - 40 =
                // 24 px. At time 0 the label is 48 px.
                val$kqQW8JzQ7xED2KA.WzgcZWLSpR.requestLayout();

            }

            @Override
            public boolean willChangeBounds() {
                // True tells the framework this animation changes the view's size.
                return true;
            }
        }

        /**
         * Animates the panel from its collapsed width to the expanded width, widening the label by
         * the same amount the panel grows.
         */
        public class YFYwrfVGjpRChMz extends Animation {

            public final int val$FwmIziMH0aaGK5UQmsh1bn;
            public final int val$mC2aBa23KjupeHjlBuTqvzeyf;
            public final UX6MPcZKbE4D val$kqQW8JzQ7xED2KA;

            public YFYwrfVGjpRChMz(UX6MPcZKbE4D expandable, int startWidth, int endWidth) {
                this.val$kqQW8JzQ7xED2KA = expandable;
                this.val$FwmIziMH0aaGK5UQmsh1bn = startWidth;
                this.val$mC2aBa23KjupeHjlBuTqvzeyf = endWidth;
            }

            @Override
            public void applyTransformation(float interpolatedTime, Transformation transformation) {

                // set panel width
                android.view.ViewGroup.LayoutParams params = val$kqQW8JzQ7xED2KA.getLayoutParams();
                // Width grows linearly from the start width to the end width. With start 40, end
                // 88 and time 0.5, the width is 64 px.
                params.width = (int) (val$FwmIziMH0aaGK5UQmsh1bn + (val$mC2aBa23KjupeHjlBuTqvzeyf - val$FwmIziMH0aaGK5UQmsh1bn) * interpolatedTime);
                // The width is changed through layout params, which only apply on the next layout
                // pass, so a layout is requested every frame.
                val$kqQW8JzQ7xED2KA.requestLayout();

                // update textview width
                android.view.ViewGroup.LayoutParams textViewParams =
                        val$kqQW8JzQ7xED2KA.WzgcZWLSpR.getLayoutParams();
                // The label gets only the width added beyond the start. It is 0 at time 0 and
                // reaches the full label width at the end, so the text is revealed as the panel
                // grows. In the example above it is 24 px.
                textViewParams.width = params.width - val$FwmIziMH0aaGK5UQmsh1bn;
                // The label needs its own layout request, since its params changed separately from
                // the panel's.
                val$kqQW8JzQ7xED2KA.WzgcZWLSpR.requestLayout();

            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        }
    }
}
