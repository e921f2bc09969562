/*
 * Draws a round countdown badge: a translucent black disc, a white ring just inside its edge, and
 * then either a white cross or a centred number. The cross replaces the number whenever the
 * drawable's state set contains state_enabled. Without it, the countdown value is drawn, or "..."
 * while it is null. The text size is fitted once per text length and kept on the shared text paint
 * between draws. setCountdown redraws only on a real change of value.
 */
package app.ads.network.view;

import common.util.DeviceUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;

import app.common.util.text.StringUtils;

public final class CountdownDrawable extends Drawable {

    /**
     * The cross span below is crossSize / SQRT2 * 2, which equals crossSize * SQRT2.
     */
    public static final float SQRT2 = (float) Math.sqrt(2.0);

    public int radius;
    public int crossSize;
    public int crossStrokeWidth;
    public int ringStrokeWidth;
    public int ringInset;
    public int textSize;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    /**
     * Null makes draw show "..." in place of a number.
     */
    public Integer countdown = null;
    /**
     * A run of nines as long as the last text that was sized; a differing length makes draw re-fit
     * the text size.
     */
    public String sizingText = null;
    public Paint backgroundPaint = null;
    public Paint ringPaint = null;
    public Paint crossPaint = null;
    public TextPaint textPaint = null;

    public CountdownDrawable(Context context) {
        radius              = DeviceUtils.dpToPx(context, 17F);
        crossSize           = DeviceUtils.dpToPx(context, 8.5F);
        crossStrokeWidth    = DeviceUtils.dpToPx(context, 3F);
        ringStrokeWidth     = DeviceUtils.dpToPx(context, 3F);
        ringInset           = DeviceUtils.dpToPx(context, 1F);

        // 16sp is converted with the display metrics, so the user's font scale applies, and the
        // result is truncated to whole pixels.
        textSize            = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16F, context.getResources().getDisplayMetrics());

        paddingLeft         = DeviceUtils.dpToPx(context, 5 + 1/3f);
        paddingTop          = DeviceUtils.dpToPx(context, 4 + 2/3f);
        paddingRight = DeviceUtils.dpToPx(context, 5 + 1/3f);
        paddingBottom = DeviceUtils.dpToPx(context, 4 + 2/3f);

        Paint newBackgroundPaint = new Paint();
        newBackgroundPaint.setStyle(Paint.Style.FILL);
        newBackgroundPaint.setColor(Color.BLACK);
        newBackgroundPaint.setAlpha(168);
        newBackgroundPaint.setAntiAlias(true);
        newBackgroundPaint.setStrokeWidth(0);
        backgroundPaint = newBackgroundPaint;

        Paint newRingPaint = new Paint();
        newRingPaint.setStyle(Paint.Style.STROKE);
        newRingPaint.setColor(Color.WHITE);
        newRingPaint.setStrokeWidth(ringStrokeWidth);
        newRingPaint.setAntiAlias(true);
        ringPaint = newRingPaint;

        Paint newCrossPaint = new Paint();
        newCrossPaint.setStyle(Paint.Style.STROKE);
        newCrossPaint.setColor(Color.WHITE);
        newCrossPaint.setStrokeWidth(crossStrokeWidth);
        newCrossPaint.setStrokeCap(Paint.Cap.ROUND);
        newCrossPaint.setAntiAlias(true);
        crossPaint = newCrossPaint;

        TextPaint newTextPaint = new TextPaint();
        newTextPaint.setColor(Color.WHITE);
        newTextPaint.setTypeface(Typeface.DEFAULT);
        newTextPaint.setTextAlign(Paint.Align.CENTER);
        newTextPaint.setAntiAlias(true);
        textPaint = newTextPaint;
    }

    public boolean isStateEnabled() {

        // With no state set, the badge counts as not enabled and shows the number.
        if (getState() == null) return false;

        for (int i = 0; i < getState().length; i++) if (getState()[i] == android.R.attr.state_enabled) return true;

        return false;
    }

    @Override
    public void draw(Canvas canvas) {

        canvas.drawCircle(getBounds().width() / 2f, getBounds().height() / 2f,
                getBounds().width() / 2f, backgroundPaint);

        // The stroke is centred on the path, so the ring's outer edge sits ringInset inside the
        // disc. For example, with width 34, stroke 3 and inset 1, the radius is 14.5 and the outer
        // edge is at 16, one pixel inside 17.
        canvas.drawCircle(getBounds().width() / 2f, getBounds().height() / 2f,
                (getBounds().width() - ringStrokeWidth) / 2f - ringInset,
                ringPaint);

        if (isStateEnabled()) {

            // The lines join opposite corners of a square of this side, so each stroke is
            // crossSpan * SQRT2 = 2 * crossSize long, e.g. 17 px gives a span of about 24.04.
            float crossSpan = (float) crossSize / SQRT2 * 2f;

            canvas.save();
            canvas.translate(getBounds().centerX() - crossSpan / 2f, getBounds().centerY() - crossSpan / 2f);
            canvas.drawLine(0, 0, crossSpan, crossSpan, crossPaint);
            canvas.translate(crossSpan, 0);
            canvas.drawLine(0, 0, -crossSpan, crossSpan, crossPaint);
            canvas.restore();

        } else {

            String text = countdown != null ? countdown.toString() : "...";

            // The text is fitted and centred within the diameter minus the paddings, not within
            // the bounds.
            int availableWidth = radius * 2 - paddingLeft - paddingRight;
            int availableHeight = radius * 2 - paddingTop - paddingBottom;

            int textSizeToSet = textSize;

            Rect textBounds = new Rect();

            TextPaint textPaint = this.textPaint;

            // Shrink the text size until a string of nines as long as the text fits the available area
            if (sizingText == null || sizingText.length() != text.length()) {

                sizingText = "9";
                for (int i = 1; i < text.length(); i++) sizingText = StringUtils.concat(sizingText, "9");

                Rect sizingTextBounds = new Rect();
                // Each pass applies the size before measuring, so the paint ends at the last size
                // tried. The loop stops when the nines fit, or when the decremented size reaches
                // 0, leaving the paint at size 1.
                do {
                    textPaint.setTextSize(textSizeToSet);

                    textPaint.getTextBounds(sizingText, 0, sizingText.length(), sizingTextBounds);

                } while (--textSizeToSet > 0 && (sizingTextBounds.width() > availableWidth || sizingTextBounds.height() > availableHeight));
            }

            float descent = textPaint.descent();

            // Ascent is negative, so this places the baseline so that the middle of the line box
            // lands on the centre point. For example, ascent -15 and descent 4 give 9.5 - 4 = 5.5
            // below the centre.
            float baselineShift = (textPaint.descent() - textPaint.ascent()) / 2.0f - descent;

            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            canvas.translate(paddingLeft + availableWidth / 2, paddingTop + availableHeight / 2 + baselineShift);
            canvas.drawText(text, 0, 0, textPaint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        // The intrinsic size is the diameter in both directions.
        return radius * 2;
    }

    @Override
    public int getIntrinsicWidth() {
        return radius * 2;
    }

    public void setCountdown(Integer countdown) {
        // Both-null counts as unchanged, so invalidateSelf runs only when the value actually
        // differs.
        if ((this.countdown == null && countdown != null) || (this.countdown != null && countdown == null) || (this.countdown != null && !this.countdown.equals(countdown))) {

            this.countdown = countdown;
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // The background alpha of 168 leaves the disc partly see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
