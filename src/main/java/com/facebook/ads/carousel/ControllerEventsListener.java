package com.facebook.ads.carousel;

/**
 * Forwards carousel events to the owning controller.
 */
public class ControllerEventsListener implements CarouselEvents.Listener {
    public final CarouselController controller;

    public ControllerEventsListener(CarouselController controller) {
        this.controller = controller;
    }
}
