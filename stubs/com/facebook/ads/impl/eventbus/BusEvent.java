// Stand-in for the Audience Network SDK's event-bus event.
package com.facebook.ads.impl.eventbus;

public class BusEvent {
}
