package app.ads.network.mediation.rtb;

import common.util.ScreenUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bribetra.sdk.mediation.rtb.RTBMediationAdapter;

import ad.banner.show.ConfigStore;
import ad.banner.show.ConfigStore.EventCallbacks.AdEventCallback;
import ad.banner.show.ConfigStore.EventCallbacks.AppListeners.AdLeftAppListener;
import ad.banner.show.ConfigStore.Loaders.NetworkOrderLoader;
import app.ads.network.config.loading.rtb.ActivityLifecycle;
import app.ads.network.core.exception.AdConfigException;
import app.ads.network.core.exception.AdException;
import app.ads.network.core.exception.UnsupportedAdSizeException;
import app.ads.network.mediation.AdBidInfo;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.banner.AdCallback;
import app.ads.network.mediation.banner.AdEventRelay;
import app.ads.network.model.AdDimensionsHolder;
import app.ads.network.model.response.AdRequest;
import ads.markup.BannerAd;
import app.ads.network.model.type.AdEventType;
import app.ads.network.model.type.AdFormat;
import app.ads.network.model.type.BannerSize;
import app.ads.network.tracking.BaseEvent;
import ads.request.ImpressionEvent;
import app.ads.core.ErrorReporter;
import app.ads.core.Logger;
import app.ads.network.utils.web.ClickTracker.ImpressionListener;
import app.ads.network.utils.web.tracking.ImpressionTracker.NestedEventListener;
import app.ads.network.view.BannerView;

import org.json.JSONObject;

/**
 * Mediation adapter for the RTB system.
 */
public final class RtbBannerAdapter extends AdEventRelay {

  public RTBMediationAdapter adapter = null;
  public Context context = null;
  public BannerSize bannerSize = null;
  public BannerAd request = null;
  public ViewGroup.LayoutParams layoutParams = null;
  public BannerView bannerView = null;
  public ActivityLifecycle loader = null;
  public AdInfo viewCache = AdInfo.getInstance();
  public RtbListener listener = new RtbListener(this);
  public AdEvent callback = null;
  public AdCallback appCallback = null;
  public boolean enabled;

  public RtbBannerAdapter(RTBMediationAdapter adapter, Context context, BannerSize bannerSize, boolean enabled){
    this.adapter = adapter;
    this.context = context;
    this.bannerSize = bannerSize;
    this.enabled = enabled;
  }

  /* Returns the size of the ad.*/
  public final AdDimensionsHolder createAdSize() throws UnsupportedAdSizeException {

    AdDimensionsHolder adSize = null;

    switch (bannerSize) {
      case BANNER_AUTO:
        // Auto size converts the response width and height from dp to pixels; both must be
        // non-null here, or unboxing throws.
        adSize
            = new AdDimensionsHolder(ScreenUtils.dpToPx(context, request.width.intValue()),
                                     ScreenUtils.dpToPx(context, request.height.intValue()));
        break;
      case BANNER_320x50:
      case BANNER_300x250:
      case BANNER_728x90:
        adSize = bannerSize.getSize(context);
        break;
      default:
        // Any size outside the three fixed sizes and auto is rejected rather than guessed.
        throw new UnsupportedAdSizeException(RtbBannerAdapter.this, bannerSize);
    }

    return adSize;
  }

  ////// Lifecycle

  @Override
  public final View createView(){

    // Uses the layout params set in load(), so load() must have run first.
    bannerView = new BannerView(context,
                                bannerSize,
                                request,
                                ConfigStore.getInstance().getConfig(true, true).bannerCache);
    bannerView.setLayoutParams(layoutParams);
    bannerView.impressionTracker.listener = nestedEvent;
    bannerView.clickTracker.listener = impressionListener;
    return bannerView;
  }

  @Override
  public final void configure(JSONObject response) throws AdConfigException {

    // A null response is refused before any request state is built, so request and loader stay
    // unset.
    if(response == null){
      throw new AdException(adapter.f());
    }

    // Sets request and loader, which load(), createView(), getAdSize() and isReady() all read, so
    // configure() must run first.
    request = new BannerAd(response);
    loader = request.getType().loader;
  }

  @Override
  public final AdBidInfo getAdResponse() {
    return request;
  }

  @Override
  public final void load() throws UnsupportedAdSizeException {

    // The request is registered with the shared cache before loading; destroy() releases it.
    viewCache.register(request);

    // An auto-sized banner whose response gave no width or height falls back to full width and a
    // fixed height: 90 dp on screens at least 720 dp tall, else 50 dp.
    if (bannerSize == BannerSize.BANNER_AUTO &&
        (request.height == null || request.width == null)) {
      layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                ScreenUtils.dpToPx(context, ScreenUtils.screenHeightDp(context) >= 720 ? 90 : 50));
    } else {
      AdDimensionsHolder adSize = createAdSize();
      layoutParams = new ViewGroup.LayoutParams(adSize.width, adSize.height);
    }

    // The callback must be set before the load thread starts, or a fast load could finish with no
    // callback to report to.
    loader.callback = loadCallback;
    // Leftover log arguments; not used further.
    Object[] logArgs = { request.requestId };
    try {
      // Loading runs off the calling thread; any Throwable from the loader is reported and logged
      // here rather than reaching the caller.
      new Thread(new Runnable() {
        @Override
        public final void run() {
          try {
            loader.load(request);
          } catch (Throwable e) {
            ErrorReporter.report("RTBBannerMediationAdapter.loadAd", request, e);
            Logger.log(Logger.Level.ERROR, "RTBBannerMediationAdapter.loadAd", new Object[] { e });
          }
        }
      }).start();
    } catch (InternalError e){

    }
  }


  @Override
  public final AdDimensionsHolder getAdSize() throws UnsupportedAdSizeException {

    // Must follow the same rule as load(), so the reported size matches the layout params built
    // there.
    return bannerSize == BannerSize.BANNER_AUTO &&
           (request.height == null || request.width == null)

           ? new AdDimensionsHolder(ScreenUtils.getDisplayMetrics(context).widthPixels,
                                    ScreenUtils.dpToPx(context, ScreenUtils.screenHeightDp(context) >= 720 ? 90 : 50))
           : createAdSize();
  }

  @Override
  public final void onDisplayed() {

  }

  @Override
  public final boolean isReady() {
    // Not ready until load() has built layout params, so calling this before load() returns false.
    return layoutParams != null && loader.isAvailable(request);
  }

  @Override
  public final void destroy() {
    // Detaching the callback stops a load still running on its thread from reporting to a
    // destroyed adapter.
    if (loader != null) {
      loader.callback = null;
    }
    loader = null;
    AdInfo.getInstance().release(request);
    bannerView = null;
    viewCache.release(request);
    // After release, a reload task is queued on the cache's executor.
    viewCache.executor.submit(viewCache.new ReloadTask());
  }

  @Override
  public final AdNetworkAdapter getAdapter() {
    return adapter;
  }

  @Override
  public final boolean isTrackable(AdEventType type) {
    // Only impressions and clicks are tracked through this adapter.
    return type == AdEventType.IMPRESSION || type == AdEventType.CLICK;
  }

  //////// Various listener

  @Override
  public final void setBannerListener(AdEventListener listener) {
    this.listener.listener = listener;
  }

  @Override
  public final void setBannerCallback(AdCallback callback) {
    appCallback = callback;
  }

  @Override
  public final void setCallback(AdEvent callback) {
    this.callback = callback;
  }

  public NestedEventListener nestedEvent = new NestedEventListener() {
    public final void onEvent(AdRequest request, Boolean loaded) {

      ImpressionEvent event = new ImpressionEvent();
      event.adFormat = AdFormat.BANNER;
      event.placement = bannerSize.placementId;
      event.enabled = enabled;
      event.eventName = "RTB";
      event.adResponse = request;
      // The impression is marked billable from the tracker's loaded flag.
      event.billable = loaded;
      event.send();
    }
  };

  public ImpressionListener impressionListener = new ImpressionListener() {

    @Override
    public final void onImpression(AdRequest request) {

      if(appCallback != null){
        ((AdLeftAppListener) appCallback).onImpression(RtbBannerAdapter.this,
                                                       enabled);
      }
      BaseEvent event = new BaseEvent();
      event.adFormat = AdFormat.BANNER;
      event.placement = bannerSize.placementId;
      event.enabled = enabled;
      event.eventName = "RTB";
      event.adResponse = request;
      event.send();
    }
  };

  //////// Various callbacks

  public final ActivityLifecycle.LoadCallback loadCallback
      = new ActivityLifecycle.LoadCallback() {
    @Override
    public final void onLoaded() {

      if(listener.listener != null) {
        ((NetworkOrderLoader.LoadListener) listener.listener).onAdLoaded();
      }

    }

    @Override
    public final void onError(Exception e) {
      listener.onError(e);
    }

    @Override
    public final void onSuccess() {

      if(callback != null){
        ((AdEventCallback) callback).onSuccess(RtbBannerAdapter.this, request.toJson());
      }
    }
  };
}
