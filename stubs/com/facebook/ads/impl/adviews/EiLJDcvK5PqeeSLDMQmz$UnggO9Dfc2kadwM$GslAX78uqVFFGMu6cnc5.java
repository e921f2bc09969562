// Stand-in for the Audience Network SDK's overlay-hiding task.
package com.facebook.ads.impl.adviews;

public class EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$GslAX78uqVFFGMu6cnc5 implements Runnable {
    public final EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$hCtzXGaOigqhCnyPKHB$RGg4GtDf3W8Z9nu217OF0Wiqre subscriber;

    public EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$GslAX78uqVFFGMu6cnc5(EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$hCtzXGaOigqhCnyPKHB$RGg4GtDf3W8Z9nu217OF0Wiqre subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        subscriber.this$0.uHun6sn7NkZfKSHsaNwT.animate().alpha(0f)
                .setListener(new EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$hCtzXGaOigqhCnyPKHB$OGFTDv4Yr1vD0kF5Op0S(subscriber.this$0));
    }
}
