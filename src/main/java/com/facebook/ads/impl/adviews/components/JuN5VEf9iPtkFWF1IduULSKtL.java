package com.facebook.ads.impl.adviews.components;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.TouchAreaExpander;
import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf;
import com.facebook.ads.impl.adviews.UX6MPcZKbE4D$JHgTMnyJuBVSmTa8ODo;

import app.ads.core.AdProcessUtils;

/**
 * Vertical ad info block: a two-line headline above one horizontal meta row holding a rating, a
 * link, social context and an ad-choices group, split by dot separators.
 */
public class JuN5VEf9iPtkFWF1IduULSKtL extends LinearLayout {

    public static final int QbtGu99Rw1;
    public static final int EPI4in5cuf12LKgMFFYNkU9z7HGM;
    public static final int jjBh1PTYsSq;
    public static final int BxCjryhW4EkLOVkv6f5rp;
    public static final int lK9Kc3R3gc;
    public final com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdChoicesStyle.YFYwrfVGjpRChMz gJ7jNV8Eq;
    public final LinearLayout EXAPstx7dZ6OG1WvXGwIskyrk;
    public final com.facebook.ads.impl.adviews.UX6MPcZKbE4D.UX6MPcZKbE4D_2 ssdMmXjp9Nr880jv7fXHo9CS4NTm;
    public final String HERUYRAeGxIrhGiOWUK;
    public TextView FwmIziMH0aaGK5UQmsh1bn;
    public TextView kqQW8JzQ7xED2KA;
    public TextView mC2aBa23KjupeHjlBuTqvzeyf;
    public TextView TD6grT2cw3tqxeMm;
    public ImageView GdkSkJzO81F8;
    public ImageView WzgcZWLSpR;
    public TextView Q7XFnivB0D7BKaiGWV9CJy0YZNN;
    public TextView Hjl5Psrix5NVj;
    public TextView uHun6sn7NkZfKSHsaNwT;
    public UX6MPcZKbE4D$JHgTMnyJuBVSmTa8ODo gjrtEoeYtlZ84BG9k;
    public LinearLayout cq2SaTlhcsNvh9dZaOzucW;

    static {
        // Sizes are converted from dp once, at class load, so they keep the density read at that
        // moment. With a density of 2.0, 14 dp becomes 28 px and 8 dp becomes 16 px.
        float density = joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn;
        QbtGu99Rw1 = (int) (14f * density);
        lK9Kc3R3gc = (int) (8f * density);
        EPI4in5cuf12LKgMFFYNkU9z7HGM = (int) (10f * density);
        BxCjryhW4EkLOVkv6f5rp = (int) (8f * density);
        jjBh1PTYsSq = (int) (17f * density);
    }

    public JuN5VEf9iPtkFWF1IduULSKtL(
            Context context,
            final String adId,
            com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdChoicesStyle.YFYwrfVGjpRChMz chocesStyle,
            com.facebook.ads.impl.adviews.UX6MPcZKbE4D.UX6MPcZKbE4D_2 activityHandler) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        this.gJ7jNV8Eq = chocesStyle;
        this.HERUYRAeGxIrhGiOWUK = adId;
        this.ssdMmXjp9Nr880jv7fXHo9CS4NTm = activityHandler;

        FwmIziMH0aaGK5UQmsh1bn = new TextView(getContext());
        LayoutParams headlineParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headlineParams.topMargin = lK9Kc3R3gc;
        FwmIziMH0aaGK5UQmsh1bn.setLayoutParams(headlineParams);
        addView(FwmIziMH0aaGK5UQmsh1bn);

        EXAPstx7dZ6OG1WvXGwIskyrk = new LinearLayout(context);
        EXAPstx7dZ6OG1WvXGwIskyrk.setOrientation(LinearLayout.HORIZONTAL);
        EXAPstx7dZ6OG1WvXGwIskyrk.setGravity(Gravity.CENTER_VERTICAL);

        LayoutParams metaRowParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The gap above the meta row is half the headline margin: 4 dp against 8 dp.
        metaRowParams.topMargin = lK9Kc3R3gc / 2;
        addView(EXAPstx7dZ6OG1WvXGwIskyrk, metaRowParams);

        // The local variable points at the same meta row, so the views added through it and
        // through the field end up in one sequence.
        LinearLayout layout = EXAPstx7dZ6OG1WvXGwIskyrk;
        kqQW8JzQ7xED2KA = new TextView(getContext());
        LayoutParams ratingLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ratingLayoutParams.leftMargin = lK9Kc3R3gc / 2;
        kqQW8JzQ7xED2KA.setLayoutParams(ratingLayoutParams);

        GdkSkJzO81F8 = new ImageView(getContext());
        GdkSkJzO81F8.setScaleType(ScaleType.FIT_CENTER);
        GdkSkJzO81F8.setColorFilter(Color.WHITE);
        GdkSkJzO81F8.setImageBitmap(
                app.ads.core.AdProcessUtils.getBitmap(com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz.RATINGS));

        // The rating icon goes before its label, so the star sits on the left of the text.
        LayoutParams ratingStarsParams = new LayoutParams(QbtGu99Rw1, QbtGu99Rw1);
        layout.addView(this.GdkSkJzO81F8, ratingStarsParams);
        layout.addView(this.kqQW8JzQ7xED2KA);

        // Each separator follows the item it closes. The setters hide the item and its separator
        // together, which avoids a stray dot when text is empty.
        this.Q7XFnivB0D7BKaiGWV9CJy0YZNN = Wpcsr5rwW4ci79kv();
        EXAPstx7dZ6OG1WvXGwIskyrk.addView(this.Q7XFnivB0D7BKaiGWV9CJy0YZNN);

        layout = EXAPstx7dZ6OG1WvXGwIskyrk;
        this.TD6grT2cw3tqxeMm = new TextView(getContext());
        this.TD6grT2cw3tqxeMm.setEllipsize(TruncateAt.END);
        this.TD6grT2cw3tqxeMm.setMaxLines(1);
        LayoutParams linkLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linkLayoutParams.leftMargin = (lK9Kc3R3gc / 2);
        this.TD6grT2cw3tqxeMm.setLayoutParams(linkLayoutParams);

        this.WzgcZWLSpR = new ImageView(getContext());
        this.WzgcZWLSpR.setScaleType(ScaleType.FIT_CENTER);
        this.WzgcZWLSpR.setColorFilter(Color.WHITE);
        // The link icon depends on the style: one icon for CONTEXTUAL_APP and the globe icon for
        // every other style.
        this.WzgcZWLSpR.setImageBitmap(
                AdProcessUtils.getBitmap(
                        this.gJ7jNV8Eq.equals(com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdChoicesStyle.YFYwrfVGjpRChMz.CONTEXTUAL_APP)
                                ? com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz.GOOGLE
                                : com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz.GLOBE));

        LayoutParams linkIconParams = new LayoutParams(QbtGu99Rw1, QbtGu99Rw1);
        layout.addView(this.WzgcZWLSpR, linkIconParams);
        layout.addView(this.TD6grT2cw3tqxeMm);

        this.Hjl5Psrix5NVj = Wpcsr5rwW4ci79kv();
        EXAPstx7dZ6OG1WvXGwIskyrk.addView(Hjl5Psrix5NVj);

        this.mC2aBa23KjupeHjlBuTqvzeyf = new TextView(getContext());
        this.mC2aBa23KjupeHjlBuTqvzeyf.setEllipsize(TruncateAt.END);
        this.mC2aBa23KjupeHjlBuTqvzeyf.setMaxLines(1);
        LayoutParams socialContextLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.mC2aBa23KjupeHjlBuTqvzeyf.setLayoutParams(socialContextLayoutParams);
        EXAPstx7dZ6OG1WvXGwIskyrk.addView(this.mC2aBa23KjupeHjlBuTqvzeyf);

        this.uHun6sn7NkZfKSHsaNwT = Wpcsr5rwW4ci79kv();
        this.EXAPstx7dZ6OG1WvXGwIskyrk.addView(this.uHun6sn7NkZfKSHsaNwT);

        cq2SaTlhcsNvh9dZaOzucW = new LinearLayout(getContext());
        cq2SaTlhcsNvh9dZaOzucW.setOrientation(LinearLayout.HORIZONTAL);
        cq2SaTlhcsNvh9dZaOzucW.setGravity(Gravity.CENTER_VERTICAL);
        // The ad-choices group matches the row height, so tapping anywhere along that height
        // reaches its click listener.
        EXAPstx7dZ6OG1WvXGwIskyrk.addView(cq2SaTlhcsNvh9dZaOzucW, new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        ImageView infoIcon = new ImageView(getContext());
        infoIcon.setImageBitmap(
                AdProcessUtils.getBitmap(com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz.INFO_ICON));
        infoIcon.setColorFilter(Color.WHITE);
        cq2SaTlhcsNvh9dZaOzucW.addView(infoIcon, new LayoutParams(QbtGu99Rw1, QbtGu99Rw1));

        ImageView icon = new ImageView(getContext());
        icon.setImageBitmap(AdProcessUtils.getBitmap(
                com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz.AD_CHOICES_ICON));
        icon.setColorFilter(Color.WHITE);
        LayoutParams params = new LayoutParams(QbtGu99Rw1, QbtGu99Rw1);
        params.leftMargin = EPI4in5cuf12LKgMFFYNkU9z7HGM;
        cq2SaTlhcsNvh9dZaOzucW.addView(icon, params);

        // The listener reads the reporting listener field when it is clicked, not here. A value
        // set later through setAdReportingFlowListener is therefore the one used, and it may still
        // be null.
        cq2SaTlhcsNvh9dZaOzucW.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AudienceNetworkActivity.JHgTMnyJuBVSmTa8ODo) activityHandler).Wpcsr5rwW4ci79kv(
                        JuN5VEf9iPtkFWF1IduULSKtL.this.HERUYRAeGxIrhGiOWUK, false, gjrtEoeYtlZ84BG9k);
            }
        });

        if (cq2SaTlhcsNvh9dZaOzucW != null) {
            // This is posted so it runs after the first layout pass, once the group has a size.
            post(new TouchAreaExpander(cq2SaTlhcsNvh9dZaOzucW, this, BxCjryhW4EkLOVkv6f5rp, jjBh1PTYsSq));
        }
    }

    /**
     * Sets the rating text. Empty or null text hides the star, the label and the separator after
     * them.
     */
    public void FwmIziMH0aaGK5UQmsh1bn(String text, boolean bold, int size, int color) {
        this.kqQW8JzQ7xED2KA.setText(text);
        this.kqQW8JzQ7xED2KA.setTextColor(color);
        joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(this.kqQW8JzQ7xED2KA, bold, size);
        this.GdkSkJzO81F8.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        this.kqQW8JzQ7xED2KA.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        this.Q7XFnivB0D7BKaiGWV9CJy0YZNN.setVisibility(!TextUtils.isEmpty(text) ? VISIBLE : GONE);
    }

    /**
     * Builds a white dot separator at 14 with 8 dp of margin on each side. A new view is returned
     * on every call, because a view can have only one parent.
     */
    public final TextView Wpcsr5rwW4ci79kv() {
        TextView separator = new TextView(getContext());
        separator.setText("\u00b7");
        separator.setTextColor(Color.WHITE);
        joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(separator, false, 14);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.leftMargin = lK9Kc3R3gc;
        params.rightMargin = lK9Kc3R3gc;
        separator.setLayoutParams(params);
        return separator;
    }

    /**
     * Sets the headline text, which stays limited to two lines and ends in an ellipsis when it is
     * cut.
     */
    public void Wpcsr5rwW4ci79kv(String text, boolean bold, int size, int color) {
        this.FwmIziMH0aaGK5UQmsh1bn.setText(text);
        this.FwmIziMH0aaGK5UQmsh1bn.setTextColor(color);
        joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(this.FwmIziMH0aaGK5UQmsh1bn, bold, size);
        this.FwmIziMH0aaGK5UQmsh1bn.setMaxLines(2);
        this.FwmIziMH0aaGK5UQmsh1bn.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Switches the meta row between two modes. With true, it shows the rating and social context
     * and hides the link. With false, it shows only the link. Items whose text is empty stay
     * hidden in both modes.
     */
    public void Wpcsr5rwW4ci79kv(boolean visible) {
        if (visible) {
            if (!TextUtils.isEmpty(this.kqQW8JzQ7xED2KA.getText())) {
                this.GdkSkJzO81F8.setVisibility(VISIBLE);
                this.kqQW8JzQ7xED2KA.setVisibility(VISIBLE);
                this.Q7XFnivB0D7BKaiGWV9CJy0YZNN.setVisibility(VISIBLE);
            }
            if (!TextUtils.isEmpty(this.mC2aBa23KjupeHjlBuTqvzeyf.getText())) {
                this.mC2aBa23KjupeHjlBuTqvzeyf.setVisibility(VISIBLE);
                this.uHun6sn7NkZfKSHsaNwT.setVisibility(VISIBLE);
            }
            this.WzgcZWLSpR.setVisibility(GONE);
            this.TD6grT2cw3tqxeMm.setVisibility(GONE);
            this.Hjl5Psrix5NVj.setVisibility(GONE);
        } else {
            if (!TextUtils.isEmpty(this.TD6grT2cw3tqxeMm.getText())) {
                this.WzgcZWLSpR.setVisibility(VISIBLE);
                this.TD6grT2cw3tqxeMm.setVisibility(VISIBLE);
                this.Hjl5Psrix5NVj.setVisibility(VISIBLE);
            }
            this.GdkSkJzO81F8.setVisibility(GONE);
            this.kqQW8JzQ7xED2KA.setVisibility(GONE);
            this.Q7XFnivB0D7BKaiGWV9CJy0YZNN.setVisibility(GONE);
            this.mC2aBa23KjupeHjlBuTqvzeyf.setVisibility(GONE);
            this.uHun6sn7NkZfKSHsaNwT.setVisibility(GONE);
        }
    }

    /**
     * Sets the social context text and shows or hides its separator to match.
     */
    public void kqQW8JzQ7xED2KA(String text, boolean bold, int size, int color) {
        this.mC2aBa23KjupeHjlBuTqvzeyf.setText(text);
        this.mC2aBa23KjupeHjlBuTqvzeyf.setTextColor(color);
        joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(this.mC2aBa23KjupeHjlBuTqvzeyf, bold, size);
        this.mC2aBa23KjupeHjlBuTqvzeyf.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        this.uHun6sn7NkZfKSHsaNwT.setVisibility(!TextUtils.isEmpty(text) ? VISIBLE : GONE);
    }

    /**
     * Sets the link text. Empty text hides the icon, the label and the separator.
     */
    public void mC2aBa23KjupeHjlBuTqvzeyf(String text, boolean bold, int size, int color) {
        this.TD6grT2cw3tqxeMm.setText(text);
        this.TD6grT2cw3tqxeMm.setTextColor(color);
        joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(this.TD6grT2cw3tqxeMm, bold, size);
        this.WzgcZWLSpR.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        this.TD6grT2cw3tqxeMm.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        this.Hjl5Psrix5NVj.setVisibility(!TextUtils.isEmpty(text) ? VISIBLE : GONE);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!changed) {
            return;
        }
        // The row is measured with no width limit to learn its natural width, which may be more
        // than this view allows.
        int measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        this.EXAPstx7dZ6OG1WvXGwIskyrk.measure(measureSpec, measureSpec);
        int requiredWidth = this.EXAPstx7dZ6OG1WvXGwIskyrk.getMeasuredWidth();
        // Narrow the sponsor and social context labels when the meta row overflows
        int diff = requiredWidth - (right - left);
        if (diff > 0) {
            TextView textView = this.TD6grT2cw3tqxeMm;
            // If a label is narrower than the overflow, the result is negative. The label's
            // current width can also be 0 before its first layout.
            textView.setMaxWidth(textView.getWidth() - diff);
            textView = this.mC2aBa23KjupeHjlBuTqvzeyf;
            textView.setMaxWidth(textView.getWidth() - diff);
            return;
        }
        // When nothing overflows, the labels are capped at the row's natural width. This undoes an
        // earlier shrink and lets them grow again.
        this.TD6grT2cw3tqxeMm.setMaxWidth(requiredWidth);
        this.mC2aBa23KjupeHjlBuTqvzeyf.setMaxWidth(requiredWidth);
    }

    public void setAdReportingFlowListener(UX6MPcZKbE4D$JHgTMnyJuBVSmTa8ODo reportingFlowListener) {
        this.gjrtEoeYtlZ84BG9k = reportingFlowListener;
    }

}
