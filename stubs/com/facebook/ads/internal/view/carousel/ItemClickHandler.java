// Stand-in for the Audience Network SDK's carousel item handler: the page indicator marks the card shown.
package com.facebook.ads.internal.view.carousel;

public class ItemClickHandler {
    public final CarouselAdView view;

    public ItemClickHandler(CarouselAdView view) {
        this.view = view;
    }

    public void onItemShown(int position) {
        if (view.pageIndicator != null) {
            view.pageIndicator.Wpcsr5rwW4ci79kv(position);
        }
    }
}
