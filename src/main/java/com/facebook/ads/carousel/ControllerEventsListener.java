/*
 * Carousel event listener that keeps a reference to the AdViewOptions controller passed in at
 * construction.
 */
package com.facebook.ads.carousel;

import com.facebook.ads.internal.view.carousel.AdViewOptions;

public class ControllerEventsListener implements CarouselEvents.Listener {
    public final AdViewOptions controller;

    public ControllerEventsListener(AdViewOptions controller) {
        this.controller = controller;
    }
}
