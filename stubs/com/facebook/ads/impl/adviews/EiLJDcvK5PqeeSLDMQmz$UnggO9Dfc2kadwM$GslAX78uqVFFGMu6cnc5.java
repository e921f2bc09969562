// Stand-in for the Audience Network SDK's overlay-hiding task.
package com.facebook.ads.impl.adviews;

public class EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$GslAX78uqVFFGMu6cnc5 implements Runnable {
    public final OverlayTouchSubscriber subscriber;

    public EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$GslAX78uqVFFGMu6cnc5(OverlayTouchSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        subscriber.this$0.uHun6sn7NkZfKSHsaNwT.animate().alpha(0f)
                .setListener(new OverlayHideAnimatorListener(subscriber.this$0));
    }
}
