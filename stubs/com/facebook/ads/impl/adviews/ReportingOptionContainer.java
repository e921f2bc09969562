// Stand-in for the Audience Network SDK's reporting option container.
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.LinearLayout;

public class ReportingOptionContainer extends LinearLayout {
    public ReportingOptionContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
