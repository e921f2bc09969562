// Stand-in for the Audience Network SDK's end-card base view (back handling, CTA, touches).
package com.facebook.ads.impl.adviews.components;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public abstract class EndCardBaseView extends FrameLayout {
    public EndCardBaseView(Context context) {
        super(context);
    }

    /** Handles back; false lets the activity handle it. */
    public abstract boolean FwmIziMH0aaGK5UQmsh1bn();

    /** The end card's call to action was chosen. */
    public abstract void Wpcsr5rwW4ci79kv();

    public abstract void Wpcsr5rwW4ci79kv(MotionEvent event);
}
