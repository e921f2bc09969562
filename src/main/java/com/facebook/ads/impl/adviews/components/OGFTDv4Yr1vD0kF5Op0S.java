package com.facebook.ads.impl.adviews.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf;

/**
 * A RelativeLayout whose content is clipped to a rounded rectangle. The default corner radius is 4
 * dp.
 */
public class OGFTDv4Yr1vD0kF5Op0S extends RelativeLayout {

    public final Path FwmIziMH0aaGK5UQmsh1bn;
    public final RectF mC2aBa23KjupeHjlBuTqvzeyf;
    public int kqQW8JzQ7xED2KA;

    public OGFTDv4Yr1vD0kF5Op0S(Context context) {
        super(context);
        this.kqQW8JzQ7xED2KA = (int) (joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn * 4.0f);
        this.FwmIziMH0aaGK5UQmsh1bn = new Path();
        this.mC2aBa23KjupeHjlBuTqvzeyf = new RectF();
        joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv((View) this, 0);
        // Clipping to a path is not supported by hardware acceleration below API 18, so software
        // rendering is used on those versions.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clip drawing to a rounded rectangle covering the whole view
        this.mC2aBa23KjupeHjlBuTqvzeyf.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        // The path is rebuilt on every draw, so the clip follows changes in size and radius.
        this.FwmIziMH0aaGK5UQmsh1bn.reset();
        this.FwmIziMH0aaGK5UQmsh1bn.addRoundRect(this.mC2aBa23KjupeHjlBuTqvzeyf, (float) this.kqQW8JzQ7xED2KA, (float) this.kqQW8JzQ7xED2KA, Path.Direction.CW);
        canvas.clipPath(this.FwmIziMH0aaGK5UQmsh1bn);
        super.onDraw(canvas);
    }

    /**
     * The radius is given in dp and stored in px. For example, 6 at a density of 3.0 gives 18. The
     * new value applies only at the next draw, because nothing here calls invalidate.
     */
    public void setCornerRadius(int radius) {
        this.kqQW8JzQ7xED2KA = (int) (((float) radius) * joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn);
    }
}
