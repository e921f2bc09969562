// Stand-in for the Audience Network SDK's plain view base.
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.FrameLayout;

public class EiLJDcvK5PqeeSLDMQmz$Yt5qpatsok0aqLy1fGKK extends FrameLayout {
    public EiLJDcvK5PqeeSLDMQmz$Yt5qpatsok0aqLy1fGKK(Context context) {
        super(context);
    }
}
