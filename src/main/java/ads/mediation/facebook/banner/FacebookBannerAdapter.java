/*
 * Wraps a Facebook AdView so the mediation layer can configure, size, load and release a banner.
 * configure() must run before load(), because load() reads the placement id from the stored
 * FacebookConfig and maps the requested BannerAdSize to an AdSize constant before it builds the
 * view. The AdListener reports results through the shared bridge: loaded and error events go to
 * bridge.listener, and clicks go to the click callback. The loaded flag links these callbacks to
 * isReady().
 */
package ads.mediation.facebook.banner;

import common.util.DeviceUtils;

import android.content.Context;
import android.view.View;

import com.bribetra.sdk.facebook.FacebookMediationAdapter;
import com.facebook.ads.UX6MPcZKbE4D;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import ad.banner.show.AdErrorListener;
import ad.banner.show.NetworkOrderLoader;
import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.UnsupportedAdSizeException;
import app.ads.network.model.AdDimensionsHolder;
import app.ads.network.BannerAdSize;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.banner.BannerClickListener;
import app.ads.network.mediation.banner.BannerAdapter;

import org.json.JSONObject;

/**
 * Adapts a Facebook AdView banner to the mediation relay. Load results go to the bridge's event
 * listener, and clicks go to the BannerClickListener.
 */
public final class FacebookBannerAdapter extends BannerAdapter {

	/*
		PUBLIC API
	 */

	public FacebookBannerAdapter(FacebookMediationAdapter adapter, Context context, BannerAdSize size, boolean force) {
		// force is stored as flag and is passed back unchanged with every click callback.
		super();
		this.adapter = adapter;
		this.context = context;
		this.size = size;
		this.flag = force;
	}

	@Override
	public void configure(JSONObject config) throws AdConfigException {
		if (config == null) {
			// A null config is rejected before any FacebookConfig exists. load() reads
			// config.placementId, so configure() must succeed first.
			throw new AdException(this.adapter.getNetworkName());
		}
		this.config = new FacebookConfig(config);
	}

	@Override
	public AdUnitConfig getConfig() {
		return this.config;
	}

	@Override
	public void load() throws UnsupportedAdSizeException {
		String placementId = this.config.placementId;
		AdSize bannerSize;
		// A size with no case throws before a new AdView is made, so loaded and adView keep their
		// earlier values.
		switch (this.size) {
			case BANNER_AUTO:

				double d = DeviceUtils.screenWidthDp(this.context);
				// Widths of 720dp or more count as tablet. For example, 800dp picks the same
				// constant as BANNER_728x90, while 411dp picks the other one.
				boolean isTablet = d >= 720d;

				bannerSize = isTablet ? AdSize.WzgcZWLSpR : AdSize.GdkSkJzO81F8;
				break;
			case BANNER_320x50:
				bannerSize = AdSize.kqQW8JzQ7xED2KA;
				break;
			case BANNER_300x250:
				bannerSize = AdSize.Q7XFnivB0D7BKaiGWV9CJy0YZNN;
				break;
			case BANNER_728x90:
				bannerSize = AdSize.WzgcZWLSpR;
				break;
			default:
				throw new UnsupportedAdSizeException(this, this.size);
		}

		// Resetting first keeps isReady() false until this new view reports onAdLoaded.
		this.loaded = false;
		this.adView = new AdView(this.context, placementId, bannerSize);

		this.adView.setAdListener(this.adListener);

		this.adView.FwmIziMH0aaGK5UQmsh1bn();
		this.adView.mC2aBa23KjupeHjlBuTqvzeyf();
	}

	@Override
	public AdDimensionsHolder getAdSize() throws UnsupportedAdSizeException {
		// Auto sizing uses the same 720dp split as load(): the full screen width in pixels, with a
		// height of 90dp on tablets and 50dp otherwise, converted to pixels.
		if (this.size == BannerAdSize.BANNER_AUTO) {
			double d = DeviceUtils.screenWidthDp(this.context);
			boolean isTablet = d >= 720d;
			if (isTablet) {
				return new AdDimensionsHolder(DeviceUtils.getDisplayMetrics(this.context).widthPixels, DeviceUtils.dpToPx(this.context, 90));
			} else
				return new AdDimensionsHolder(DeviceUtils.getDisplayMetrics(this.context).widthPixels, DeviceUtils.dpToPx(this.context, 50));
		}

		switch (this.size) {
			case BANNER_320x50:
			case BANNER_300x250:
			case BANNER_728x90:
				// Fixed sizes take their dimensions from BannerAdSize itself.
				return this.size.getDimensions(this.context);
			default:
				throw new UnsupportedAdSizeException(this, this.size);
		}
	}

	@Override
	public boolean isReady() {
		// This is true only after the current view's onAdLoaded and before destroy() clears
		// adView.
		return this.adView != null && this.loaded;
	}

	@Override
	public void setAdEvent(AdEvent event) {
	}

	@Override
	public boolean handleError(AdLoadError error) {
		// Returning false leaves every load error to the caller.
		return false;
	}

	@Override
	public void destroy() {
		if (this.adView != null) {
			// After this, getView() returns null and isReady() returns false.
			this.adView.Wpcsr5rwW4ci79kv();
		}

		this.adView = null;
		this.context = null;
	}

	@Override
	public AdNetworkAdapter getAdapter() {
		return this.adapter;
	}

	@Override
	public void setAdEventListener(AdEventListener listener) {
		// The listener is kept on the bridge, and the callbacks read it when they fire, so a
		// listener set after load() still gets the results.
		this.bridge.listener = listener;
	}

	@Override
	public View getView() {
		return this.adView;
	}

	@Override
	public void setCallback(BannerClickListener callback) {
		this.callback = callback;
	}

	@Override
	public void show() {
	}

	/*
		FIELDS
	 */

	public ListenerBridge bridge = new ListenerBridge(this);

	public FacebookMediationAdapter adapter = null;
	public Context context = null;
	public BannerAdSize size = null;

	public FacebookConfig config = null;

	public com.facebook.ads.AdView adView = null;
	public boolean loaded = false;
	public BannerClickListener callback = null;

	public boolean flag;

	public AdListener adListener = new AdListener() {

		@Override
		public void onError(UX6MPcZKbE4D ad, com.facebook.ads.YFYwrfVGjpRChMz adError) {
			// The error is converted even when no listener is set.
			AdLoadError error = bridge.convertError(adError);
			AdEventListener listener = bridge.listener;
			// The listener here must be an AdErrorListener, or the cast throws ClassCastException.
			if (listener != null) {
				((AdErrorListener) listener).onError(error);
			}
		}

		@Override
		public void onAdLoaded(UX6MPcZKbE4D ad) {
			// loaded is set before notifying, so the LoadTask already sees isReady() as true.
			loaded = true;
			AdEventListener listener = bridge.listener;
			if (listener != null) {
				((NetworkOrderLoader.LoadTask) listener).run();
			}
		}

		@Override
		public void onAdClicked(UX6MPcZKbE4D ad) {
			// Clicks are dropped when no callback has been set.
			if (callback != null) {
				callback.onLeftApplication(FacebookBannerAdapter.this, flag);
			}
		}

		// Impressions get no handling.
		@Override
		public void onLoggingImpression(UX6MPcZKbE4D ad) {
		}
	};
}
