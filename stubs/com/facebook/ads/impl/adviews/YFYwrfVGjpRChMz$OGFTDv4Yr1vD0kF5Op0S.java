// Stand-in for the Audience Network SDK's in-app browser progress bar.
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class YFYwrfVGjpRChMz$OGFTDv4Yr1vD0kF5Op0S extends ProgressBar {
    public YFYwrfVGjpRChMz$OGFTDv4Yr1vD0kF5Op0S(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMax(100);
    }
}
