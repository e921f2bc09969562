package com.facebook.ads.impl.adviews;

import com.facebook.ads.impl.eventbus.BusEvent;

public class OverlayTouchSubscriber extends EventSubscriber {
    public final EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$hCtzXGaOigqhCnyPKHB this$0;

    public OverlayTouchSubscriber(EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$hCtzXGaOigqhCnyPKHB overlay) {
        this.this$0 = overlay;
    }

    @Override
    public void Wpcsr5rwW4ci79kv(BusEvent event) {
        // This cast assumes that only touch events of this type are delivered to the subscriber.
        EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$vhFcpYQk4hIj2rZuHKobXPxqIY touchEvent = (EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$vhFcpYQk4hIj2rZuHKobXPxqIY) event;
        // On touch down, cancel pending callbacks and post a new one.
        if (this.this$0.cq2SaTlhcsNvh9dZaOzucW != null && touchEvent.FwmIziMH0aaGK5UQmsh1bn.getAction() == 0) {
            // Passing null clears every pending callback and message on that handler, not only
            // earlier hide tasks, before a fresh hide task is queued.
            EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$hCtzXGaOigqhCnyPKHB.kqQW8JzQ7xED2KA(this.this$0).removeCallbacksAndMessages(null);
            this.this$0.Wpcsr5rwW4ci79kv(new HideOverlayTask(this));
        }
    }
}
