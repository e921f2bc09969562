// Stand-in for the Audience Network SDK's touch event on the video view.
package com.facebook.ads.impl.adviews;

import android.view.MotionEvent;

public class EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$vhFcpYQk4hIj2rZuHKobXPxqIY
        extends com.facebook.ads.impl.eventbus.BusEvent {
    public final MotionEvent FwmIziMH0aaGK5UQmsh1bn;

    public EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$vhFcpYQk4hIj2rZuHKobXPxqIY(MotionEvent event) {
        this.FwmIziMH0aaGK5UQmsh1bn = event;
    }
}
