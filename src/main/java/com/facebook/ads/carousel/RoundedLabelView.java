/*
 * Shows centered, bold, black 16sp text on a white rounded rectangle. The constructor builds the
 * padded TextView and the fill paint once. Each onDraw resizes the reused bounds to the view's
 * current size, paints the rounded background, and then calls the superclass draw.
 */
package com.facebook.ads.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf;

public class RoundedLabelView extends RelativeLayout {
    public final RectF bounds;
    public final Paint fillPaint;

    public RoundedLabelView(Context context, String text) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setTextColor(-16777216);
        textView.setTextSize(16.0f);
        textView.setText(text);
        textView.setTypeface(Typeface.defaultFromStyle(1));
        setGravity(17 /*0x11*/);
        // Padding is 6dp converted to pixels, for example 12 px at density 2.0, truncated by the
        // int cast.
        int padding = (int) (6.0f * density);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView);
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(-1);
        this.bounds = new RectF();
        joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(this, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float density = getContext().getResources().getDisplayMetrics().density;
        this.bounds.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        // Corner radii are 10dp in pixels, for example 30 px at density 3.0; the bounds are reset
        // on every draw so they follow the current size.
        canvas.drawRoundRect(this.bounds, 10.0f * density, 10.0f * density, this.fillPaint);
        super.onDraw(canvas);
    }
}
