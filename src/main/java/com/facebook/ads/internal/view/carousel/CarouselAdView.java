/*
 * Shows a list of ad responses in a RecyclerView-based carousel inside an ad activity, and sends
 * one report when the impression fires and another on destroy. The create method copies placement,
 * variant and position from the intent's data bundle and wraps each response in an AdItem. It then
 * calls initViews, which depends on those fields already being set. initViews sizes the items from
 * the display metrics and orientation and wires a shared touch tracker, impression tracker and
 * controller into the adapter; in portrait it also adds paging and a page indicator. A
 * configuration change saves playback state, discards the views and rebuilds them for the new
 * orientation.
 */
package com.facebook.ads.internal.view.carousel;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.adloader.data.AdResponseHolder;
import com.facebook.ads.internal.adloader.data.FutureTransforms;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.AdImpressionTracker;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.ImpressionListener;
import com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo;
import com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre;
import com.facebook.ads.impl.assetcache.YFYwrfVGjpRChMz;
import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j;
import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf;
import com.facebook.ads.impl.adviews.UX6MPcZKbE4D.UX6MPcZKbE4D_2;
import com.facebook.ads.internal.view.AdViewBase;
import com.facebook.ads.adchoices.CarouselRecyclerView;
import com.facebook.ads.impl.adviews.components.AdViewFactory;

import app.ads.core.AdProcessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarouselAdView extends AdViewBase {
  /**
   * Each size constant scales a base value by joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn and
   * truncates it to int, using that factor's value when the class is initialised.
   */
  public static final int LARGE_SPACING = (int) (48 * joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn);
  public static final int SMALL_SPACING = (int) (8 * joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn);

  public static final int INDICATOR_HEIGHT = (int) (8 * joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn);
  public static final int FOOTER_HEIGHT = (int) (56 * joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn);
  public static final int INDICATOR_TOP_MARGIN = (int) (12 * joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn);

  public LinearLayout rootLayout;
  public CarouselRecyclerView carouselRecyclerView;
  public ImpressionListener impressionCallback;
  public YFYwrfVGjpRChMz eventListener;
  public AdImpressionTracker impressionLogger;
  public List<AdItem> items;
  public String placementId;
  public int adVariant;
  public int adPosition;
  public AdViewOptions carouselController;
  public com.facebook.ads.impl.adviews.components.JHgTMnyJuBVSmTa8ODo pageIndicator;

  /**
   * Shared by the impression callback, the adapter, onInterceptTouchEvent and onDestroy: it
   * receives every intercepted touch, supplies the touch data for both reports and records that
   * the impression was logged.
   */
  public final yOFIhBOA4YvzFJ9j touchTracker = new yOFIhBOA4YvzFJ9j();

  public CarouselAdView(Context context,
                        JHgTMnyJuBVSmTa8ODo adConfig,
                        YFYwrfVGjpRChMz eventListener,
                        UX6MPcZKbE4D_2 audienceNetworkListener) {
    super(context, adConfig, audienceNetworkListener);
    this.eventListener = eventListener;
  }


  public void initViews(int orientation, Bundle savedInstanceState) {
    Context context = getContext();
    rootLayout = new LinearLayout(context);

    rootLayout.setGravity(orientation == Configuration.ORIENTATION_PORTRAIT ? Gravity.CENTER
        : Gravity.TOP);
    rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    rootLayout.setOrientation(LinearLayout.VERTICAL);

    //Sizes and spacings of the carousel items, depending on the orientation
    int itemSize;
    int heightSpacing;
    int widthSpacing;
    DisplayMetrics metrics = joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv;
    int availableWidth = metrics.widthPixels;
    int availableHeight = metrics.heightPixels;
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      //Bound the item size by the padded width and by half of the height
      itemSize = Math.min(availableWidth - (4 * SMALL_SPACING), availableHeight / 2);
      heightSpacing = (availableWidth - itemSize) / 8;
      widthSpacing = heightSpacing * 4;
    } else {
      //Adjust the height to leave room for the views outside the carousel
      int reservedHeight = FOOTER_HEIGHT + LARGE_SPACING;
      heightSpacing = SMALL_SPACING;
      itemSize = availableHeight - ((2 * heightSpacing) + reservedHeight);
      widthSpacing = 2 * heightSpacing;
    }
    //Log the impression only once
    impressionCallback = new ImpressionListener() {
      @Override
      public void Wpcsr5rwW4ci79kv() {
        Map<String, String> parameters = new HashMap<>();
        // The flag is checked first and set before any reporting, so only the first call runs the
        // body and later calls return here.
        if (touchTracker.FwmIziMH0aaGK5UQmsh1bn()) {
          return;
        }
        touchTracker.markImpressionLogged();
        if (getAudienceNetworkListener() != null) {
          getAudienceNetworkListener().a("com.facebook.ads.interstitial.impression.logged");
        }
        // Without a placement id nothing is sent to adConfig, though the flag and the listener
        // event above are still set and sent.
        if (!TextUtils.isEmpty(placementId)) {
          // impressionLogger is read when the callback runs, not when it is built, so it refers to
          // the tracker assigned just below.
          impressionLogger.addParams(parameters);
          parameters.put(
              "touch",
              AdProcessUtils.formatTouchData(touchTracker.mC2aBa23KjupeHjlBuTqvzeyf()));
          CarouselAdView.this.addTrackingParams(parameters);
          ((RGg4GtDf3W8Z9nu217OF0Wiqre) adConfig).Wpcsr5rwW4ci79kv(placementId, parameters);
        }
      }
    };
    // Variant and position come from fields filled by the create method before it calls initViews.
    impressionLogger =
        new AdImpressionTracker(this, 1, impressionCallback);

    impressionLogger.variant = adVariant;
    impressionLogger.position = adPosition;

    carouselRecyclerView = new CarouselRecyclerView(getContext());
    carouselRecyclerView.setLayoutParams(
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT));
    // The controller receives savedInstanceState, which on a configuration change is the bundle
    // written by the state-saving method. It also holds the layoutManager and playingIndex that
    // the playback methods below use.
    carouselController = new AdViewOptions(carouselRecyclerView, orientation, items,
        this.impressionLogger, savedInstanceState);
    // The adapter shares items, both trackers and the controller, and gets the style and sizes
    // computed above for the current orientation.
    carouselRecyclerView.setAdapter(new CarouselRecyclerAdapter(
        items,
        adConfig,
        eventListener,
        impressionLogger,
        touchTracker,
        getAudienceNetworkListener(),
        orientation == Configuration.ORIENTATION_PORTRAIT ? adStyleHolder.portraitStyle
            : adStyleHolder.landscapeStyle,
        placementId,
        itemSize,
        heightSpacing,
        widthSpacing,
        orientation,
        carouselController
    ));
    // Paging, item clicks and the page indicator are set up only in portrait. In landscape
    // pageIndicator stays null, because removeViews clears it before each rebuild.
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      AdViewOptions controller = carouselController;

      //Attach a snap helper to the carousel
      SnapHelper snapHelper = new PagerSnapHelper();
      snapHelper.attachToRecyclerView(carouselRecyclerView);
      controller.itemClickHandler = new ItemClickHandler(this);

      //Instantiate the indicator
      pageIndicator = new com.facebook.ads.impl.adviews.components.JHgTMnyJuBVSmTa8ODo(getContext(), adStyleHolder.portraitStyle, items.size());
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, INDICATOR_HEIGHT);
      params.setMargins(0, INDICATOR_TOP_MARGIN, 0, 0);
      pageIndicator.setLayoutParams(params);
    }

    rootLayout.addView(carouselRecyclerView);
    if (pageIndicator != null) {
      rootLayout.addView(pageIndicator);
    }

    setContentView(rootLayout, false, orientation);
  }

  @Override
  public void Wpcsr5rwW4ci79kv(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity audienceNetworkActivity) {
    // The intent must carry a FutureTransforms under "ad_data_bundle", since its fields are read
    // right away.
    FutureTransforms adDataBundle = (FutureTransforms) intent.getSerializableExtra(
        "ad_data_bundle");
    super.onCreate2(audienceNetworkActivity, adDataBundle);
    placementId = adDataBundle.placementId;
    adVariant = adDataBundle.adVariant;
    adPosition = adDataBundle.adPosition;
    List<AdResponseHolder> adPayloadList = adDataBundle.getAdResponses();
    items = new ArrayList<>(adPayloadList.size());
    // Each AdItem gets its index and the total, e.g. three responses give (0,3), (1,3) and (2,3).
    for (int i = 0; i < adPayloadList.size(); i++) {
      AdResponseHolder adPayload = adPayloadList.get(i);
      items.add(new AdItem(i, adPayloadList.size(), adPayload));
    }

    // The orientation is read once here; later changes arrive through onConfigurationChanged.
    int orientation = audienceNetworkActivity.getResources().getConfiguration().orientation;
    initViews(orientation, savedInstanceState);
  }

  @Override
  public void Wpcsr5rwW4ci79kv(Bundle outState) {
    // Nothing is written until initViews has created the controller; onConfigurationChanged passes
    // these three values back into initViews.
    if (carouselController != null) {
      outState.putFloat("VOLUME_LEVEL_PARAM", carouselController.volume);
      outState.putBoolean("AUTO_PLAY_ENABLED_PARAM", carouselController.autoPlayEnabled);
      outState.putBoolean("IS_FIRST_VIDEO_PARAM", carouselController.firstVideo);
    }
  }

  @Override
  public void FwmIziMH0aaGK5UQmsh1bn(boolean hasFocus) {
    // Pauses the item at playingIndex. The visibility method leaves playingIndex at -1 when no
    // visible item could play, and then this returns without pausing.
    AdViewFactory.ItemViewHolder currentView =
        (AdViewFactory.ItemViewHolder) carouselController.layoutManager.findViewByPosition(
            carouselController.playingIndex);
    if (carouselController.playingIndex < 0) {
      return;
    }
    currentView.pause();
  }


  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // State must be captured before initViews, because initViews replaces carouselController with
    // a new one.
    Bundle stateBundle = new Bundle();
    Wpcsr5rwW4ci79kv(stateBundle);
    removeViews();
    initViews(newConfig.orientation, stateBundle);
    super.onConfigurationChanged(newConfig);
  }

  /**
   * Only the view references are cleared; carouselController and the trackers are kept.
   */
  public void removeViews() {
    if (rootLayout != null) {
      rootLayout.removeAllViews();
      rootLayout = null;
    }
    if (carouselRecyclerView != null) {
      carouselRecyclerView.removeAllViews();
      carouselRecyclerView = null;
    }
    if (pageIndicator != null) {
      pageIndicator.removeAllViews();
      pageIndicator = null;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Sends the second report through a different adConfig method with the same parameter and
    // touch data, and only when a placement id exists.
    if (!TextUtils.isEmpty(placementId)) {
      Map<String, String> parameters = new HashMap<>();
      impressionLogger.addParams(parameters);
      parameters.put("touch", AdProcessUtils.formatTouchData(touchTracker.mC2aBa23KjupeHjlBuTqvzeyf()));
      ((RGg4GtDf3W8Z9nu217OF0Wiqre) adConfig).cq2SaTlhcsNvh9dZaOzucW(placementId, parameters);
    }

    // Teardown comes after the report, because the report reads impressionLogger, which is
    // destroyed and nulled here.
    removeViews();
    impressionLogger.destroy();
    impressionLogger = null;
    impressionCallback = null;
    items = null;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    // Every intercepted touch is recorded first; the result of super is returned unchanged, so
    // this does not alter which events are intercepted.
    touchTracker.Wpcsr5rwW4ci79kv(motionEvent, this, this);
    return super.onInterceptTouchEvent(motionEvent);
  }

  @Override
  public void Wpcsr5rwW4ci79kv(boolean isVisibleToUser) {
    if (carouselController == null) {
      return;
    }

    // Resets playingIndex, then scans the visible range in order and plays only the first item
    // whose canPlay is true, recording its index.
    carouselController.playingIndex = -1;
    int firstVisible = carouselController.layoutManager.findFirstVisibleItemPosition();
    int lastVisible = carouselController.layoutManager.findLastVisibleItemPosition();
    // The i >= 0 check ends the loop at once when the first visible position is negative.
    for (int i = firstVisible; i <= lastVisible && i >= 0; i++) {
      AdViewFactory.ItemViewHolder currentView =
          (AdViewFactory.ItemViewHolder) carouselController.layoutManager.findViewByPosition(i);
      if (currentView != null && currentView.canPlay()) {
        carouselController.playingIndex = i;
        currentView.play();
        break;
      }
    }
  }

}
