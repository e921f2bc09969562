// Stand-in for the Audience Network SDK's carousel event types.
package com.facebook.ads.carousel;

public class CarouselEvents {
    public interface Listener {
    }
}
