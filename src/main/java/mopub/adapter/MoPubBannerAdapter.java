/*
 * Wraps a MoPub banner view behind the mediation BannerAdapter contract. configure parses the JSON
 * into a MoPubAdConfig. load picks layout params from the banner size and asks the mediation
 * adapter's view factory for a MoPubView wired to bannerListener. That listener reports load
 * success and failure through errorMapper's listener, and clicks through the click callback.
 * isReady needs both a view and the loaded flag; destroy frees the view and releases the ad unit
 * in the factory.
 */
package mopub.adapter;

import common.util.DeviceUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bribetra.sdk.mopub.MoPubMediationAdapter;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import ad.banner.show.AdErrorListener;
import ad.banner.show.NetworkOrderLoader;
import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.UnsupportedAdSizeException;
import app.ads.network.model.AdDimensionsHolder;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.banner.BannerClickListener;
import app.ads.network.mediation.banner.BannerAdapter;

import org.json.JSONObject;

public final class MoPubBannerAdapter extends BannerAdapter {
  /**
   * Supplies the view factory used by load and destroy, and the network name used in configure's
   * error.
   */
  public MoPubMediationAdapter adapter = null;
  public Context context = null;
  public BannerAdSize size = null;
  /**
   * Forwarded unchanged to the click callback's onLeftApplication.
   */
  public boolean shouldRefresh = false;
  public MoPubAdConfig config = null;
  public MoPubView bannerView = null;
  /**
   * Set true only by onBannerLoaded and cleared at the start of each load, so isReady stays false
   * until the current view reports success.
   */
  public boolean loaded = false;
  /**
   * Holds the event listener that both banner callbacks read; setAdEventListener writes it.
   */
  public MoPubLoadErrorMapper errorMapper = new MoPubLoadErrorMapper(this);
  public BannerClickListener callback = null;
  public MoPubView.BannerAdListener bannerListener = new MoPubView.BannerAdListener() {
    @Override
    public final void onBannerClicked(MoPubView view) {
      if (MoPubBannerAdapter.this.callback != null)
        MoPubBannerAdapter.this.callback.onLeftApplication(MoPubBannerAdapter.this, MoPubBannerAdapter.this.shouldRefresh); 
    }
    
    @Override
    public final void onBannerCollapsed(MoPubView view) {}
    
    @Override
    public final void onBannerExpanded(MoPubView view) {}
    
    @Override
    public final void onBannerFailed(MoPubView view, MoPubErrorCode errorCode) {
      // Failure codes are translated by errorMapper, and the listener is cast to AdErrorListener,
      // so any other listener type makes this callback throw ClassCastException.
      MoPubLoadErrorMapper errorMapper = MoPubBannerAdapter.this.errorMapper;
      AdLoadError error = errorMapper.toAdError(errorCode);
      AdEventListener listener = errorMapper.listener;
      if (listener != null)
        ((AdErrorListener) listener).onError(error);
    }
    
    @Override
    public final void onBannerLoaded(MoPubView view) {
      // Marking loaded before notifying means isReady already returns true while the listener,
      // cast to NetworkOrderLoader.LoadTask, runs.
      MoPubBannerAdapter.this.loaded = true;
      AdEventListener listener = MoPubBannerAdapter.this.errorMapper.listener;
      if (listener != null)
        ((NetworkOrderLoader.LoadTask) listener).run();
    }
  };
  
  public MoPubBannerAdapter(MoPubMediationAdapter adapter, Context context, BannerAdSize size, boolean shouldRefresh) {
    this.adapter = adapter;
    this.context = context;
    this.size = size;
    this.shouldRefresh = shouldRefresh;
  }
  
  @Override
  public final AdNetworkAdapter getAdapter() {
    return this.adapter;
  }
  
  @Override
  public final AdUnitConfig getConfig() {
    return this.config;
  }
  
  @Override
  public final View getView() {
    return this.bannerView;
  }
  
  @Override
  public final void configure(JSONObject object) throws AdConfigException {
    // A null object is rejected with an AdException carrying the network name before MoPubAdConfig
    // can parse it.
    if (object == null)
      throw new AdException(this.adapter.getNetworkName()); 
    this.config = new MoPubAdConfig(object);
  }
  
  @Override
  public final boolean handleError(AdLoadError request) {
    // This adapter never recovers from a load error itself.
    return false;
  }
  
  @Override
  public final void load() throws UnsupportedAdSizeException {
    // configure must have run first; with no config, reading the ad unit id throws.
    MoPubViewManager viewManager = this.adapter.viewFactory;
    Context context = this.context;
    String adUnitId = this.config.adUnitId;
    ViewGroup.LayoutParams params;
    // Auto-sized banners wrap their content; fixed sizes use the format's dimensions.
    switch (this.size) {
      case BANNER_AUTO:
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        break;
      case BANNER_320x50:
      case BANNER_300x250:
      case BANNER_728x90: {
        AdDimensionsHolder dimensions = this.size.getDimensions(this.context);
        params = new ViewGroup.LayoutParams(dimensions.width, dimensions.height);
        break;
      }
      default:
        // Any other size is refused before a view is created, so bannerView and loaded keep their
        // previous values.
        throw new UnsupportedAdSizeException(this, this.size);
    }
    this.loaded = false;
    // Passing bannerListener here is how this view's load results reach errorMapper's listener.
    this.bannerView = viewManager.createBannerView(context, adUnitId, params, this.bannerListener);
  }
  
  @Override
  public final AdDimensionsHolder getAdSize() throws UnsupportedAdSizeException {
    switch (this.size) {
      // For example, bw 320 and bh 50 in the config give 320 by 50 dp converted to pixels for the
      // device density. With no config set, this branch throws NullPointerException.
      case BANNER_AUTO:
        // Auto size takes bw and bh from the config; when either is missing, it is the size's own.
        if (this.config.width != null && this.config.height != null)
          return new AdDimensionsHolder(DeviceUtils.dpToPx(this.context, this.config.width.intValue()), DeviceUtils.dpToPx(this.context, this.config.height.intValue())); 
      case BANNER_320x50:
      case BANNER_300x250:
      case BANNER_728x90:
        return this.size.getDimensions(this.context); 
      default:
        throw new UnsupportedAdSizeException(this, this.size);
    }
  }
  
  @Override
  public final boolean isReady() {
    // A view alone is not enough, and destroy nulls the view, so a destroyed adapter is never
    // ready.
    return (this.bannerView != null && this.loaded);
  }
  
  @Override
  public final void show() {}
  
  @Override
  public final void destroy() {
    if (this.bannerView != null)
      this.bannerView.destroy(); 
    this.bannerView = null;
    // The ad unit is released through the same view factory that created the view, so config must
    // still be set; without configure this line throws NullPointerException.
    this.adapter.viewFactory.releaseAdUnit(this.config.adUnitId);
  }
  
  @Override
  public final void setAdEvent(AdEvent event) {}
  
  @Override
  public final void setAdEventListener(AdEventListener listener) {
    this.errorMapper.listener = listener;
  }
  
  @Override
  public final void setCallback(BannerClickListener callback) {
    this.callback = callback;
  }
}
