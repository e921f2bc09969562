/*
 * Adapts a list of ad items into carousel cards for a RecyclerView. Each holder gets a freshly
 * built view factory, plus a single selection map that every holder shares. Binding casts each
 * holder back to CarouselAdapter and fills it with the item at that position, along with the
 * shared config, loader, click handler and title.
 */
package com.facebook.ads.internal.view.carousel;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j;
import com.facebook.ads.impl.adviews.UX6MPcZKbE4D.UX6MPcZKbE4D_2;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdColorStyle;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.AdImpressionTracker;
import com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo;
import com.facebook.ads.impl.assetcache.YFYwrfVGjpRChMz;
import com.facebook.ads.impl.adviews.components.UX6MPcZKbE4D$e4ShJAO76Y;
import com.facebook.ads.impl.adviews.components.AdViewFactory;
import com.facebook.ads.carousel.CarouselAdapter;

import java.util.List;

public class CarouselRecyclerAdapter extends RecyclerView.Adapter {

  public final AdColorStyle adStyle;
  public final JHgTMnyJuBVSmTa8ODo adConfig;
  public final YFYwrfVGjpRChMz imageLoader;
  public final AdImpressionTracker placement;
  public final yOFIhBOA4YvzFJ9j clickHandler;
  public final AdViewOptions options;
  /**
   * Not final, so the items may be swapped. getItemCount and onBindViewHolder read the current
   * list on every call.
   */
  public List<AdItem> items;
  public UX6MPcZKbE4D_2 layoutConfig;
  public int orientation;
  public int viewVariant;
  public String title;
  public int padding;
  public int style;
  /**
   * One instance is handed to every holder created below, so selection state recorded by one card
   * is seen by all of them.
   */
  public final SparseBooleanArray selectedPositions = new SparseBooleanArray();

  public CarouselRecyclerAdapter(
          List<AdItem> items,
          JHgTMnyJuBVSmTa8ODo adConfig,
          YFYwrfVGjpRChMz imageLoader,
          AdImpressionTracker placement,
          yOFIhBOA4YvzFJ9j clickHandler,
          UX6MPcZKbE4D_2 layoutConfig,
          AdColorStyle adStyle,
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

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    ((CarouselAdapter) holder).bind(items.get(position), adConfig, imageLoader, clickHandler, title);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // A new data object is built per holder from the parent's context. The two nulls fill the
    // fourth and fifth builder arguments.
    UX6MPcZKbE4D$e4ShJAO76Y adViewData = new UX6MPcZKbE4D$e4ShJAO76Y.Builder(parent.getContext(), adConfig, layoutConfig, null, null, placement, clickHandler).build();
    // Variant 1 selects the first card layout, any other value the second
    final AdViewFactory.Base adViewFactory = viewVariant ==
            1 ?
            new AdViewFactory.First(adViewData, adStyle, title, options) :
            new AdViewFactory.Second(adViewData, adStyle, title, options);
    // items.size() is captured when the holder is created. If the list later grows from 3 to 5,
    // existing holders still receive 3.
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
