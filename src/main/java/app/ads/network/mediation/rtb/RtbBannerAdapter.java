/*
 * Wraps one real-time-bidding banner in the mediation BannerAdapter contract. configure() turns
 * the JSON bid response into a BannerAd and picks a CreativeCacheLoader from its markup type;
 * load() registers the ad with the shared creative cache, works out the layout size and preloads
 * creatives on a background thread, whose results come back through loadCallback. getView() then
 * builds a BannerView whose impression and click trackers feed nestedEvent and impressionListener,
 * which emit tracking events. Calls must run configure, load, then getView or isReady; destroy()
 * detaches the loader and releases the cache registration.
 */
package app.ads.network.mediation.rtb;

import common.util.DeviceUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bribetra.sdk.mediation.rtb.RTBMediationAdapter;

import ad.banner.show.ConfigStore;
import ad.banner.show.NetworkOrderLoader;
import app.ads.sdk.core.cache.loader.CreativeCacheLoader;
import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.UnsupportedAdSizeException;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.banner.BannerClickListener;
import app.ads.network.mediation.banner.BannerAdapter;
import app.ads.network.model.AdDimensionsHolder;
import ads.markup.BannerAd;
import ads.sdk.ads.model.ads.Event;
import app.ads.network.model.type.AdEventType;
import app.ads.sdk.model.format.AdFormat;
import app.ads.network.BannerAdSize;
import ads.request.ClickEvent;
import ads.request.ImpressionEvent;
import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import app.ads.network.utils.web.ClickTracker.ClickListener;
import app.ads.network.utils.web.tracking.ImpressionTracker.ImpressionCallback;
import app.ads.network.view.BannerView;

import org.json.JSONObject;

/**
 * Mediation adapter for the RTB system.
 */
public final class RtbBannerAdapter extends BannerAdapter {

  public RTBMediationAdapter adapter = null;
  public Context context = null;
  public BannerAdSize bannerSize = null;
  public BannerAd request = null;
  public ViewGroup.LayoutParams layoutParams = null;
  public BannerView bannerView = null;
  public CreativeCacheLoader loader = null;
  /**
   * Shared singleton cache: load() registers the request here and destroy() unregisters it.
   */
  public RtbCreativeCache creativeCache = RtbCreativeCache.getInstance();
  /**
   * Its listener field is set by setAdEventListener and read by loadCallback.onComplete.
   */
  public EventDispatcher listener = new EventDispatcher(this);
  public AdEvent callback = null;
  public BannerClickListener appCallback = null;
  /**
   * Copied into adRequested on every tracking event and passed to onLeftApplication on click.
   */
  public boolean enabled;

  public RtbBannerAdapter(RTBMediationAdapter adapter, Context context, BannerAdSize bannerSize, boolean enabled){
    this.adapter = adapter;
    this.context = context;
    this.bannerSize = bannerSize;
    this.enabled = enabled;
  }

  /* Returns the size of the ad.*/
  public final AdDimensionsHolder createAdSize() throws UnsupportedAdSizeException {

    AdDimensionsHolder adSize = null;

    // BANNER_AUTO reads the request's original dp width and height, so configure() must have run;
    // load() and getAdSize() reach this case only when both are non-null. The three fixed sizes
    // use their own size, and any other value throws.
    switch (bannerSize) {
      case BANNER_AUTO:
        adSize
            = new AdDimensionsHolder(DeviceUtils.dpToPx(context, request.originalWidth.intValue()),
                                     DeviceUtils.dpToPx(context, request.originalHeight.intValue()));
        break;
      case BANNER_320x50:
      case BANNER_300x250:
      case BANNER_728x90:
        adSize = bannerSize.getSize(context);
        break;
      default:
        throw new UnsupportedAdSizeException(RtbBannerAdapter.this, bannerSize);
    }

    return adSize;
  }

  ////// Lifecycle

  @Override
  public final View getView(){

    // A new view is built on each call, replacing bannerView, and it takes the layoutParams that
    // load() set, so load() must come first.
    bannerView = new BannerView(context,
                                bannerSize,
                                request,
                                ConfigStore.getInstance().getValue(true, true).bannerCache);
    bannerView.setLayoutParams(layoutParams);
    // Impressions go to nestedEvent and clicks to impressionListener.
    bannerView.impressionTracker.listener = nestedEvent;
    bannerView.clickTracker.listener = impressionListener;
    return bannerView;
  }

  @Override
  public final void configure(JSONObject response) throws AdConfigException {

    // A null response is rejected with an exception carrying the network name.
    if(response == null){
      throw new AdException(adapter.getNetworkName());
    }

    // Sets request and loader, which load(), getView(), getAdSize() and isReady() all read, so
    // configure() must run first.
    request = new BannerAd(response);
    loader = request.getMarkupType().loader;
  }

  @Override
  public final AdUnitConfig getConfig() {
    return request;
  }

  @Override
  public final void load() throws UnsupportedAdSizeException {

    creativeCache.register(request);

    // The AUTO fallback is full width, with a height of 90 dp on screens at least 720 dp tall and
    // 50 dp otherwise; for example, an 800 dp screen gets 90 dp and a 640 dp screen gets 50 dp.
    if (bannerSize == BannerAdSize.BANNER_AUTO &&
        (request.originalHeight == null || request.originalWidth == null)) {
      layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                DeviceUtils.dpToPx(context, DeviceUtils.screenHeightDp(context) >= 720 ? 90 : 50));
    } else {
      AdDimensionsHolder adSize = createAdSize();
      layoutParams = new ViewGroup.LayoutParams(adSize.width, adSize.height);
    }

    // Set before the preload thread starts, so the loader's results reach this adapter.
    loader.callback = loadCallback;
    // Leftover log arguments; not used further.
    Object[] logArgs = { request.id };
    try {
      // Preloading runs off the calling thread so load() returns at once; anything preload throws
      // is reported and logged on that thread and never reaches load()'s caller.
      new Thread(new Runnable() {
        @Override
        public final void run() {
          try {
            loader.preload(request);
          } catch (Throwable e) {
            ErrorReporter.report("RTBBannerMediationAdapter.loadAd", request, bannerSize, e);
            Logger.log(Logger.LogLevel.ERROR, "RTBBannerMediationAdapter.loadAd", new Object[] { e });
          }
        }
      }).start();
    } catch (InternalError e){

    }
  }


  @Override
  public final AdDimensionsHolder getAdSize() throws UnsupportedAdSizeException {

    // Mirrors load()'s sizing, but the AUTO fallback gives the display width in pixels where
    // load() uses MATCH_PARENT.
    return bannerSize == BannerAdSize.BANNER_AUTO &&
           (request.originalHeight == null || request.originalWidth == null)

           ? new AdDimensionsHolder(DeviceUtils.getDisplayMetrics(context).widthPixels,
                                    DeviceUtils.dpToPx(context, DeviceUtils.screenHeightDp(context) >= 720 ? 90 : 50))
           : createAdSize();
  }

  @Override
  public final void show() {

  }

  @Override
  public final boolean isReady() {
    // True only after load() has set layoutParams and the loader reports every creative of the
    // request cached; loader is read, so configure() must have run.
    return layoutParams != null && loader.allCached(request);
  }

  @Override
  public final void destroy() {
    // Clearing the callback stops a preload that is still running from reporting into this
    // released adapter.
    if (loader != null) {
      loader.callback = null;
    }
    loader = null;
    layoutParams = null;
    bannerView = null;
    // Undoes the register() call made in load().
    creativeCache.unregister(request);
    // After release, an update task is queued on the cache's executor.
    creativeCache.executor.submit(creativeCache.new UpdateTask());
  }

  @Override
  public final AdNetworkAdapter getAdapter() {
    return adapter;
  }

  @Override
  public final boolean handleError(AdLoadError error) {
    // No load error is handled here; false is always returned.
    return false;
  }

  public final boolean isTrackable(AdEventType type) {
    // Only the two event types that this adapter's trackers report are trackable.
    return type == AdEventType.IMPRESSION || type == AdEventType.CLICK;
  }

  //////// Various listener

  @Override
  public final void setAdEventListener(AdEventListener listener) {
    this.listener.listener = listener;
  }

  @Override
  public final void setCallback(BannerClickListener callback) {
    appCallback = callback;
  }

  @Override
  public final void setAdEvent(AdEvent callback) {
    this.callback = callback;
  }

  public ImpressionCallback nestedEvent = new ImpressionCallback() {
    public final void onEvent(BannerAd request, Boolean loaded) {

      ImpressionEvent event = new ImpressionEvent();
      event.cachedFormat = AdFormat.BANNER;
      event.adFormatEntry = bannerSize.placement;
      event.adRequested = enabled;
      event.eventName = "RTB";
      event.eventType = new Event(request.id);
      // Billable follows the loaded flag that the impression tracker passes in.
      event.billable = loaded;
      event.start();
    }
  };

  public ClickListener impressionListener = new ClickListener() {

    @Override
    public final void onClick(BannerAd request) {

      // The app callback is optional; when set, it is told that the user left the app before the
      // click event is built.
      if(appCallback != null){
        appCallback.onLeftApplication(RtbBannerAdapter.this,
                                                       enabled);
      }
      ClickEvent event = new ClickEvent();
      event.cachedFormat = AdFormat.BANNER;
      event.adFormatEntry = bannerSize.placement;
      event.adRequested = enabled;
      event.eventName = "RTB";
      event.eventType = new Event(request.id);
      event.start();
    }
  };

  //////// Various callbacks

  public final CreativeCacheLoader.CacheListener loadCallback
      = new CreativeCacheLoader.CacheListener() {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onComplete() {

      // Whatever listener is set must be a NetworkOrderLoader.LoadTask, because completion casts
      // it and runs it directly; with no listener, completion does nothing.
      if(listener.listener != null) {
        ((NetworkOrderLoader.LoadTask) listener.listener).run();
      }

    }

    @Override
    public final void onError(Exception e) {
      // Load errors are forwarded through the dispatcher rather than thrown.
      listener.dispatchError(e);
    }

    public final void onSuccess() {

      if(callback != null){
        // The request serialized back to JSON goes to the AdEvent callback, if one is set.
        callback.onEvent(RtbBannerAdapter.this, request.toJson());
      }
    }
  };
}
