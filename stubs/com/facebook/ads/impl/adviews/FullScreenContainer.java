// Stand-in for the Audience Network SDK's full-screen container (closes its activity, hears the end card).
package com.facebook.ads.impl.adviews;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class FullScreenContainer extends FrameLayout {
    public boolean keepOpen;
    public boolean endCardDismissed;

    public FullScreenContainer(Context context) {
        super(context);
    }

    /** Closes the ad. */
    public void Wpcsr5rwW4ci79kv() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    /** Whether the container handles back itself. */
    public boolean mC2aBa23KjupeHjlBuTqvzeyf() {
        return keepOpen;
    }

    /** The end card was left for the landing page. */
    public void FwmIziMH0aaGK5UQmsh1bn() {
        endCardDismissed = true;
    }
}
