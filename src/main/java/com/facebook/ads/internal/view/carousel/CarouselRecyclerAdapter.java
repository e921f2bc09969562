package com.facebook.ads.internal.view.carousel;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.internal.ui.util.ClickHandler;
import com.facebook.ads.adchoices.ReportingPresentation;
import com.facebook.ads.internal.util.style.AdStyle;
import com.facebook.ads.internal.placement.AdPlacement;
import com.facebook.ads.internal.networksignal.AdConfig;
import com.facebook.ads.precache.PrecacheManager;
import com.facebook.ads.rewardedvideo.endcard.indicator.AdViewData;
import com.facebook.ads.rewardedvideo.endcard.indicator.AdViewFactory;

import java.util.List;

/**
 * Supplies one card view per entry in items, using one layout variant for the whole carousel.
 */
public class CarouselRecyclerAdapter extends RecyclerView.Adapter {

  public final AdStyle adStyle;
  public final AdConfig adConfig;
  public final PrecacheManager imageLoader;
  public final AdPlacement placement;
  public final ClickHandler clickHandler;
  public final AdViewOptions options;
  public List<AdItem> items;
  public ReportingPresentation layoutConfig;
  public int orientation;
  public int viewVariant;
  public String title;
  public int padding;
  public int style;
  public final SparseBooleanArray selectedPositions = new SparseBooleanArray();

  public CarouselRecyclerAdapter(
          List<AdItem> items,
          AdConfig adConfig,
          PrecacheManager imageLoader,
          AdPlacement placement,
          ClickHandler clickHandler,
          ReportingPresentation layoutConfig,
          AdStyle adStyle,
          String title,
          int orientation,
          int style,
          int padding,
          int viewVariant,
          AdViewOptions options) {
    this.adConfig = adConfig;
    this.imageLoader = imageLoader;
    this.placement = placement;
    this.clickHandler = clickHandler;
    this.layoutConfig = layoutConfig;
    this.items = items;
    this.orientation = orientation;
    this.adStyle = adStyle;
    this.viewVariant = viewVariant;
    this.title = title;
    this.padding = padding;
    this.style = style;
    this.options = options;
  }

  /**
   * Assumes every holder came from onCreateViewHolder, which always returns a CarouselAdapter; any
   * other holder type fails the cast.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    ((CarouselAdapter) holder).bindItem(items.get(position), adConfig, imageLoader, clickHandler, title);
  }

  /**
   * A null items list throws here and in binding, so the constructor expects a non-null list.
   */
  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // A fresh AdViewData and factory are built for each holder created; the two null arguments are
    // passed unchanged on every call.
    AdViewData adViewData = new AdViewData.Builder(parent.getContext(), adConfig, layoutConfig, null, null, placement, clickHandler).build();
    // Variant 1 selects the first card layout, any other value the second
    final AdViewFactory.Base adViewFactory = viewVariant ==
            1 ?
            new AdViewFactory.First(adViewData, adStyle, title, options) :
            new AdViewFactory.Second(adViewData, adStyle, title, options);
    // Every holder gets the same selectedPositions instance, so selection state is shared across
    // all cards rather than kept per holder.
    return new CarouselAdapter(
            adViewFactory,
            selectedPositions,
            placement,
            orientation,
            padding,
            style,
            items.size()
    );
  }

  public static interface Listener {
  }
}
