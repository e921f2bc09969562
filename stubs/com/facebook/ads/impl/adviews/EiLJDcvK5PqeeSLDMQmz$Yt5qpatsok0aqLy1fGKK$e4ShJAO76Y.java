// Stand-in for the Audience Network SDK's ad-choices view base.
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.FrameLayout;

public class EiLJDcvK5PqeeSLDMQmz$Yt5qpatsok0aqLy1fGKK$e4ShJAO76Y extends FrameLayout {
    public EiLJDcvK5PqeeSLDMQmz$Yt5qpatsok0aqLy1fGKK$e4ShJAO76Y(Context context) {
        super(context);
    }
}
