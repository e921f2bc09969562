package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.widget.Button;

/**
 * Play/pause toggle button drawn by hand: a triangle when the flag is set, two bars when it is
 * not. Geometry lives in a 100x100 unit grid scaled to the canvas.
 */
public class PlayPauseButton extends Button {
    public final Paint kqQW8JzQ7xED2KA;
    /**
     * These are the two pause bars, left and right; the triangle has its own path in
     * TD6grT2cw3tqxeMm.
     */
    public final Path FwmIziMH0aaGK5UQmsh1bn;
    public final Path mC2aBa23KjupeHjlBuTqvzeyf;
    public final Path TD6grT2cw3tqxeMm;
    /**
     * Starts false, so a new button shows the two bars until setChecked(true) is called.
     */
    public boolean GdkSkJzO81F8 = false;

    public PlayPauseButton(Context context, final boolean isClicked) {
        super(context);
        this.FwmIziMH0aaGK5UQmsh1bn = new Path();
        this.mC2aBa23KjupeHjlBuTqvzeyf = new Path();
        this.TD6grT2cw3tqxeMm = new Path();

        this.kqQW8JzQ7xED2KA = new Paint() {
            {
                setStyle(Paint.Style.FILL_AND_STROKE);
                setStrokeCap(Paint.Cap.ROUND);
                // The stroke is 3 px at any canvas size. With FILL_AND_STROKE it widens each shape
                // by about 1.5 px beyond its unit outline.
                setStrokeWidth(3.0f);
                setAntiAlias(true);
                // -1 is opaque white. The other value is an opaque grey. The colour is fixed at
                // construction, so a later change of the click state does not recolour it.
                setColor(isClicked ? -1 : -10066330);
            }
        };
        setClickable(true);
        com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(this, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas.isHardwareAccelerated()) {
            int sdkVersion = Build.VERSION.SDK_INT;
        }
        // One unit is the smaller canvas side divided by 100. For example, a 60x40 canvas gives f =
        // 0.4, so the triangle tip at 90 units lands at x = 36.
        float f = Math.min(canvas.getWidth(), canvas.getHeight()) / 100.0f;
        // Checked draws a triangle, unchecked draws two vertical bars.
        if (this.GdkSkJzO81F8) {
            // Paths are rewound and rebuilt on every draw so that the shape follows the current
            // canvas size.
            this.TD6grT2cw3tqxeMm.rewind();
            // Because f comes from the smaller side, a non-square canvas gets the icon in its
            // top-left square; on 60x40 it spans x 0 to 40 only. The triangle covers 26.5 to 90
            // across and 15.5 to 84.5 down, with its tip at y = 50.
            this.TD6grT2cw3tqxeMm.moveTo(26.5f * f, 15.5f * f);
            this.TD6grT2cw3tqxeMm.lineTo(26.5f * f, 84.5f * f);
            this.TD6grT2cw3tqxeMm.lineTo(90.0f * f, 50.0f * f);
            this.TD6grT2cw3tqxeMm.lineTo(26.5f * f, 15.5f * f);
            this.TD6grT2cw3tqxeMm.close();
            canvas.drawPath(this.TD6grT2cw3tqxeMm, this.kqQW8JzQ7xED2KA);
        } else {
            this.FwmIziMH0aaGK5UQmsh1bn.rewind();
            // Each bar is 16 units wide and 58 tall (21 to 79), with a 10-unit gap from 45 to 55,
            // so the pair is centred on x = 50.
            this.FwmIziMH0aaGK5UQmsh1bn.moveTo(29.0f * f, 21.0f * f);
            this.FwmIziMH0aaGK5UQmsh1bn.lineTo(29.0f * f, 79.0f * f);
            this.FwmIziMH0aaGK5UQmsh1bn.lineTo(45.0f * f, 79.0f * f);
            this.FwmIziMH0aaGK5UQmsh1bn.lineTo(45.0f * f, 21.0f * f);
            this.FwmIziMH0aaGK5UQmsh1bn.lineTo(29.0f * f, 21.0f * f);
            this.FwmIziMH0aaGK5UQmsh1bn.close();
            this.mC2aBa23KjupeHjlBuTqvzeyf.rewind();
            this.mC2aBa23KjupeHjlBuTqvzeyf.moveTo(55.0f * f, 21.0f * f);
            this.mC2aBa23KjupeHjlBuTqvzeyf.lineTo(55.0f * f, 79.0f * f);
            this.mC2aBa23KjupeHjlBuTqvzeyf.lineTo(71.0f * f, 79.0f * f);
            this.mC2aBa23KjupeHjlBuTqvzeyf.lineTo(71.0f * f, 21.0f * f);
            this.mC2aBa23KjupeHjlBuTqvzeyf.lineTo(55.0f * f, 21.0f * f);
            this.mC2aBa23KjupeHjlBuTqvzeyf.close();
            canvas.drawPath(this.FwmIziMH0aaGK5UQmsh1bn, this.kqQW8JzQ7xED2KA);
            canvas.drawPath(this.mC2aBa23KjupeHjlBuTqvzeyf, this.kqQW8JzQ7xED2KA);
        }
        // The icon is drawn before the superclass, so any button text is painted over it.
        super.onDraw(canvas);
    }

    /**
     * Both calls are needed. refreshDrawableState updates the state drawables, and invalidate
     * forces onDraw to pick the new shape.
     */
    public void setChecked(boolean z) {
        this.GdkSkJzO81F8 = z;
        refreshDrawableState();
        invalidate();
    }
}
