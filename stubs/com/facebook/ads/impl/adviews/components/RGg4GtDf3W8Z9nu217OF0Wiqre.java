// Stand-in for the Audience Network SDK's ad icon view.
package com.facebook.ads.impl.adviews.components;

import android.content.Context;
import android.widget.ImageView;

public class RGg4GtDf3W8Z9nu217OF0Wiqre extends ImageView {
    public RGg4GtDf3W8Z9nu217OF0Wiqre(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
