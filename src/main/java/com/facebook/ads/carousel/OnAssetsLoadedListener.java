/*
 * Media view listener that CarouselAdapter.bind creates for a card whose impression is not yet
 * logged; it keeps that holder and the card's item.
 */
package com.facebook.ads.carousel;

import com.facebook.ads.impl.adviews.components.AdViewFactory;
import com.facebook.ads.internal.view.carousel.AdItem;

public class OnAssetsLoadedListener implements AdViewFactory.MediaView.MediaViewListener {
    public final CarouselAdapter carouselAdapter;
    public final AdItem adItem;

    public OnAssetsLoadedListener(CarouselAdapter carouselAdapter, AdItem adItem) {
        this.carouselAdapter = carouselAdapter;
        this.adItem = adItem;
    }
}
