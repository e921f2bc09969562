/*
 * Draws a square guide mark: a ring with a translucent fill and a diagonal cross through the
 * center, drawn only while showGuides is true. The constructor prepares the three paints, with
 * stroke widths 3 and 6, and sets RelativeLayout params that pin the view to its parent's
 * top-right corner. The side is sizeDp times the factor, so the view only lays out as intended
 * inside a RelativeLayout.
 */
package com.facebook.ads.adchoices;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf;

public class CrosshairView extends View {

    /**
     * This is read only in the constructor, so changing it later does not resize the view.
     */
    public int sizeDp = 60;
    public boolean showGuides;
    public Paint ringPaint;
    public Paint fillPaint;
    public Paint crossPaint;

    public CrosshairView(Context context) {
        super(context);
        this.showGuides = true;

        this.ringPaint = new Paint();
        this.ringPaint.setColor(-3355444);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(3.0f);
        this.ringPaint.setAntiAlias(true);
        this.fillPaint = new Paint();
        this.fillPaint.setColor(-1287371708);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
        this.crossPaint = new Paint();
        this.crossPaint.setColor(-1);
        this.crossPaint.setStyle(Paint.Style.STROKE);
        this.crossPaint.setStrokeWidth(6.0f);
        this.crossPaint.setAntiAlias(true);

        int size = (int) (sizeDp * joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.setLayoutParams(params);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.showGuides) {
            if (canvas.isHardwareAccelerated()) {
                int sdkInt = Build.VERSION.SDK_INT;
            }

            // The shorter canvas side is used so the mark fits a non-square canvas. With side 180:
            // radius 90, ring radius 60, fill radius 58, and the cross runs from 60 to 120 on both
            // axes.
            int side = Math.min(canvas.getWidth(), canvas.getHeight());
            int radius = side / 2;
            // Integer math, so the ring radius is two thirds of the half side, rounded down.
            int circleRadius = radius * 2 / 3;
            canvas.drawCircle((float) radius, (float) radius, (float) circleRadius, this.ringPaint);
            // The fill is drawn after the ring, inset 2 px, so it stays inside the ring's stroke.
            canvas.drawCircle((float) radius, (float) radius, (float) (circleRadius - 2), this.fillPaint);
            int third = side / 3;
            canvas.drawLine((float) third, (float) third, (float) (third * 2), (float) (third * 2), this.crossPaint);
            canvas.drawLine((float) (third * 2), (float) third, (float) third, (float) (third * 2), this.crossPaint);
        }

        super.onDraw(canvas);
    }


}
