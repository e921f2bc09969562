// Stand-in for the Audience Network SDK's event-bus subscriber base.
package com.facebook.ads.impl.adviews;

public abstract class EventSubscriber {
    public abstract void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.eventbus.BusEvent event);
}
