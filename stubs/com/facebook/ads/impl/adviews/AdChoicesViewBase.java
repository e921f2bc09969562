// Stand-in for the Audience Network SDK's ad-choices view base.
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesViewBase extends FrameLayout {
    public AdChoicesViewBase(Context context) {
        super(context);
    }
}
