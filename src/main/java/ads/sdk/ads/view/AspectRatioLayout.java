package ads.sdk.ads.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Lays its content out as large as fits at aspectRatio (width / height); without a ratio it fills
 * the space it is given.
 */
public class AspectRatioLayout extends FrameLayout {
    public Double aspectRatio = null;

    public AspectRatioLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // A zero size on either side leaves the given specs untouched.
        if (aspectRatio != null && width > 0 && height > 0) {
            // Shrinks the side that overshoots: at ratio 1.5, 600 x 300 becomes 450 x 300, and 300
            // x 600 becomes 300 x 200.
            if (width > height * aspectRatio) {
                width = (int) Math.round(height * aspectRatio);
            } else {
                height = (int) Math.round(width / aspectRatio);
            }
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
