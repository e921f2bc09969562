// Stand-in for the Audience Network SDK's in-app browser progress bar.
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class BrowserProgressBar extends ProgressBar {
    public BrowserProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMax(100);
    }
}
