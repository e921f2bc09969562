// Stand-in for the Audience Network SDK's touch-area expander (grows a view's touch area in its parent).
package com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class TouchAreaExpander implements Runnable {
    public final View target;
    public final View parent;
    public final int extraWidth;
    public final int extraHeight;

    public TouchAreaExpander(View target, View parent, int extraWidth, int extraHeight) {
        this.target = target;
        this.parent = parent;
        this.extraWidth = extraWidth;
        this.extraHeight = extraHeight;
    }

    @Override
    public void run() {
        Rect area = new Rect();
        target.getHitRect(area);
        area.inset(-extraWidth, -extraHeight);
        parent.setTouchDelegate(new TouchDelegate(area, target));
    }
}
