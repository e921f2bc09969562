/*
 * Binds one carousel card in a RecyclerView holder that wraps a media view. On each bind it tags
 * the view with the item's position and gives it a fixed width with edge-aware margins. It then
 * loads either a video, preferring a URL returned by the precache manager, or an image, and passes
 * the item's data to the view. While the position is not marked in the impressions array, each
 * bind replaces any earlier impression tracker with a new one wired to an ItemImpressionCallback
 * and sets an assets-loaded listener. The loader tracker given at construction is exposed through
 * the static getLoader.
 */
package com.facebook.ads.carousel;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.impl.assetcache.YFYwrfVGjpRChMz;
import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j;
import com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.ImpressionListener;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.AdImpressionTracker;
import com.facebook.ads.impl.adviews.components.AdViewFactory;
import com.facebook.ads.internal.view.carousel.AdItem;

public class CarouselAdapter extends RecyclerView.ViewHolder {
    /**
     * Read by card position on each bind; a true entry means no impression tracker is set up for
     * that card. This class only reads it.
     */
    public final SparseBooleanArray impressionsLogged;
    public final AdViewFactory.MediaView mediaView;
    public final int itemWidth;
    public final int outerMargin;
    public final int innerMargin;
    public final int itemCount;
    /**
     * Tracker for the card currently bound to this holder; it is cancelled and cleared before
     * being replaced, so a recycled holder keeps at most one.
     */
    public AdImpressionTracker currentPlacement;
    public ImpressionListener impressionCallback;
    public AdImpressionTracker loader;

    public CarouselAdapter(AdViewFactory.MediaView mediaView, SparseBooleanArray impressionsLogged, AdImpressionTracker loader, int itemWidth, int outerMargin, int innerMargin, int itemCount) {
        super(mediaView);
        this.mediaView = mediaView;
        this.impressionsLogged = impressionsLogged;
        this.loader = loader;
        this.itemWidth = itemWidth;
        this.outerMargin = outerMargin;
        this.innerMargin = innerMargin;
        this.itemCount = itemCount;
    }

    public void bind(final AdItem item, JHgTMnyJuBVSmTa8ODo config, YFYwrfVGjpRChMz precacheManager, yOFIhBOA4YvzFJ9j clickHandler, String key) {
        String str;
        int position = item.position;
        this.mediaView.setTag(-1593835536, Integer.valueOf(position));
        // Width is the fixed itemWidth and -2 is WRAP_CONTENT for height. For example, with
        // itemCount 5, position 0 gets the outer margin on the left and position 4 (at least 5 -
        // 1) gets it on the right; with itemCount 1 the lone card gets it on both sides.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(this.itemWidth, -2);
        // first and last items get the outer margin, all others the inner one
        params.setMargins(position == 0 ? this.outerMargin : this.innerMargin, 0, position >= this.itemCount + -1 ? this.outerMargin : this.innerMargin, 0);
        String imageUrl = item.content.media.adStyle;
        String videoUrl = item.content.media.videoUrl;
        // A non-empty video URL makes the card a video, and the image URL then serves only as its
        // placeholder.
        this.mediaView.setIsVideo(!TextUtils.isEmpty(videoUrl));
        if (this.mediaView.isVideo()) {
            this.mediaView.setVideoPlaceholderUrl(imageUrl);
            String proxyUrl = "";
            // With no manager or no video URL, proxyUrl stays empty, and an empty result from the
            // manager also falls back to the raw video URL below.
            if (!(precacheManager == null || videoUrl == null)) {
                proxyUrl = precacheManager.FwmIziMH0aaGK5UQmsh1bn(videoUrl);
            }
            AdViewFactory.MediaView mediaView = this.mediaView;
            if (TextUtils.isEmpty(proxyUrl)) {
                str = videoUrl;
            } else {
                str = proxyUrl;
            }
            mediaView.setVideoUrl(str);
        } else {
            this.mediaView.setImageUrl(imageUrl);
        }
        this.mediaView.setLayoutParams(params);
        this.mediaView.setSource(item.content.source.url, item.content.source.aspectRatio);
        this.mediaView.bind(item.content.adData, item.getParams());
        this.mediaView.bind(item.getParams());
        if (!this.impressionsLogged.get(position)) {
            if (this.currentPlacement != null) {
                this.currentPlacement.cancel();
                this.currentPlacement = null;
            }
            this.impressionCallback = new ItemImpressionCallback(this, key, item, item.getParams(), clickHandler, config);
            // The tracker watches this media view and reports to the callback, which holds the
            // key, item, params, click handler and config.
            this.currentPlacement = new AdImpressionTracker(this.mediaView, 10, this.impressionCallback);
            this.currentPlacement.maxWidth = 100;
            this.currentPlacement.maxHeight = 100;
            this.mediaView.setOnAssetsLoadedListener(new OnAssetsLoadedListener(this, item));
        }
        // A logged card gets no placement, so one left from the holder's previous card is cancelled.
        if (this.impressionsLogged.get(position) && this.currentPlacement != null) {
            this.currentPlacement.cancel();
            this.currentPlacement = null;
        }
    }

    /**
     * Static accessor for the loader tracker passed to the constructor.
     */
    public static AdImpressionTracker getLoader(CarouselAdapter adapter) {
        return adapter.loader;
    }
}
