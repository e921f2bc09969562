// Stand-in for the Audience Network SDK's overlay-hiding task.
package com.facebook.ads.impl.adviews;

public class HideOverlayTask implements Runnable {
    public final OverlayTouchSubscriber subscriber;

    public HideOverlayTask(OverlayTouchSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        subscriber.this$0.uHun6sn7NkZfKSHsaNwT.animate().alpha(0f)
                .setListener(new OverlayHideAnimatorListener(subscriber.this$0));
    }
}
