/*
 * Wraps the Amazon AdLayout banner view behind the BannerAdapter contract. The expected order is
 * configure, which stores bid info from JSON, then load, which maps the requested banner size to
 * an SDK size, creates and sizes a fresh AdLayout, and starts the request. The inner AdListener
 * reports outcomes. A successful load sets the loaded flag and runs the event listener, and a
 * failure goes through the shared AdErrorReporter, which also holds the listener given to
 * setAdEventListener. getView, isReady and getAdSize all read the layout created by the latest
 * load, and destroy releases it.
 */
package amazon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bribetra.sdk.amazon.AmazonMediationAdapter;
import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdTargetingOptions;

import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.UnsupportedAdSizeException;
import app.ads.network.model.AdDimensionsHolder;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.banner.BannerClickListener;
import app.ads.network.mediation.banner.BannerAdapter;

import ad.banner.show.NetworkOrderLoader;

import org.json.JSONObject;

/**
 * Banner adapter for the Amazon SDK: builds an AdLayout for one of four fixed banner sizes and
 * relays load results to the listener set through setAdEventListener.
 */
public final class AmazonBannerAd extends BannerAdapter {
    public AmazonMediationAdapter adapter = null;
    public Context context = null;
    public BannerAdSize bannerSize = null;
    public AmazonBidInfo params = null;
    public AdLayout adLayout = null;
    /**
     * Set only by onAdLoaded and cleared at the start of each load, so it describes the request on
     * the current adLayout.
     */
    public boolean loaded = false;

    /**
     * Holds the event listener for this banner, and both the failure path and the success path
     * read it from here.
     */
    public AdErrorReporter errorReporter = new AdErrorReporter(this);
    public AdListener adListener = new AdListener() {
        @Override
        public final void onAdExpanded(Ad ad) {
        }

        @Override
        public final void onAdCollapsed(Ad ad) {
        }

        @Override
        public final void onAdFailedToLoad(Ad ad, AdError adError) {
            errorReporter.reportError(adError);
        }

        @Override
        public final void onAdDismissed(Ad ad) {
        }

        @Override
        public final void onAdLoaded(Ad ad, AdProperties properties) {
            // Set before notifying, so isReady already returns true while the listener runs.
            loaded = true;
            AdEventListener listener = errorReporter.eventListener;
            // The registered listener is expected to be a NetworkOrderLoader.LoadTask, whose run
            // is called directly. With no listener set, the load is recorded but no one is
            // notified.
            if (listener != null) {
                ((NetworkOrderLoader.LoadTask) listener).run();
            }
        }
    };

    public AmazonBannerAd(AmazonMediationAdapter adapter, Context context, BannerAdSize bannerSize, boolean flag) {
        super();
        this.adapter = adapter;
        this.context = context;
        this.bannerSize = bannerSize;
    }

    @Override
    public View getView() {
        return this.adLayout;
    }

    @Override
    public void configure(JSONObject object) throws AdConfigException {
        // A missing configuration is rejected with an exception carrying the network name, and
        // params keeps its previous value.
        if(object == null) {
            throw new AdException(this.adapter.getNetworkName());
        }

        this.params = new AmazonBidInfo(object);
    }

    @Override
    public AdUnitConfig getConfig() {
        return this.params;
    }

    @Override
    public void load() throws UnsupportedAdSizeException {
        // Targeting is built from params, so configure is expected to have run first.
        AdTargetingOptions options = AmazonTargeting.optionsFor(this.params);
        com.amazon.device.ads.AdSize size = null;

        // The SDK's log tag is read but not used.
        Object logTag = AdLayout.LOGTAG;

        // Any size outside the four handled values is rejected here, before a view is created. A
        // failed call therefore leaves the previous adLayout and loaded flag as they were.
        switch(this.bannerSize) {
        case BANNER_AUTO: {
            size = com.amazon.device.ads.AdSize.SIZE_AUTO_NO_SCALE;
            break;
        }
        case BANNER_320x50: {
            size = com.amazon.device.ads.AdSize.SIZE_320x50;
            break;
        }
        case BANNER_300x250: {
            size = com.amazon.device.ads.AdSize.SIZE_300x250;
            break;
        }
        case BANNER_728x90: {
            size = com.amazon.device.ads.AdSize.SIZE_728x90;
            break;
        }
        default: {
            throw new UnsupportedAdSizeException(this, this.bannerSize);
        }
        }

        // Cleared before the new view exists, so isReady stays false until onAdLoaded fires for
        // this request.
        this.loaded = false;
        this.adLayout = new AdLayout(this.context, size);
        this.adLayout.setListener(this.adListener);
        switch(this.bannerSize) {
        case BANNER_AUTO: {
            // Auto size fills the parent's width (-1 is MATCH_PARENT) and wraps the height (-2 is
            // WRAP_CONTENT).
            this.adLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            break;
        }
        case BANNER_320x50:
        case BANNER_300x250:
        case BANNER_728x90: {
            // Fixed sizes don't read the new adLayout. Their dimensions come from bannerSize
            // resolved against the context.
            AdDimensionsHolder dimensions = this.getAdSize();
            this.adLayout.setLayoutParams(new ViewGroup.LayoutParams(dimensions.width, dimensions.height));
            break;
        }
        default: {
            throw new UnsupportedAdSizeException(this, this.bannerSize);
        }
        }

        // Auto show is enabled before loadAd, so the SDK can display the creative once it arrives.
        this.adLayout.enableAutoShow();
        this.adLayout.loadAd(options);
    }

    @Override
    public AdDimensionsHolder getAdSize() throws UnsupportedAdSizeException {
        AdDimensionsHolder dimensions = null;
        switch(this.bannerSize) {
        case BANNER_AUTO: {
            // Auto size is known only once the ad view holds a rendered creative.
            if(this.adLayout.getChildCount() != 0) {
                View child = this.adLayout.getChildAt(0);
                // Only a first child that is a ViewGroup with children has the size; it is read
                // from the first grandchild view.
                if((child instanceof ViewGroup) && ((ViewGroup)child).getChildCount() != 0) {
                    ViewGroup.LayoutParams layoutParams = ((ViewGroup)child).getChildAt(0).getLayoutParams();
                    // A grandchild laid out at 320 by 50 yields 320x50. MATCH_PARENT or
                    // WRAP_CONTENT (negative values), or a zero side, leave dimensions null.
                    if(layoutParams.width > 0 && layoutParams.height > 0) {
                        dimensions = new AdDimensionsHolder(layoutParams.width, layoutParams.height);
                    }
                }
            }

            // May be null for BANNER_AUTO; callers must handle an unknown size. This also throws
            // if called before load has created adLayout.
            return dimensions;
        }
        case BANNER_320x50:
        case BANNER_300x250:
        case BANNER_728x90: {
            return this.bannerSize.getDimensions(context);
        }
        }

        // Reached only for a size that none of the cases handles.
        throw new UnsupportedAdSizeException(this, this.bannerSize);
    }

    @Override
    public boolean isReady() {
        // Ready means a view exists and its latest request succeeded. After destroy, or once a new
        // load starts, this is false until onAdLoaded fires.
        return this.adLayout == null || !this.loaded ? false : true;
    }

    @Override
    public void destroy() {
        if(this.adLayout != null) {
            this.adLayout.destroy();
        }

        // Clearing the field makes a repeated destroy a no-op, and getView then returns null.
        this.adLayout = null;
    }

    @Override
    public AdNetworkAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void setAdEventListener(AdEventListener listener) {
        // Stored on the reporter rather than on this object, because the AdListener reads it from
        // there on both success and failure.
        this.errorReporter.eventListener = listener;
    }

    @Override
    public void setAdEvent(AdEvent options) {
    }

    @Override
    public void setCallback(BannerClickListener callback) {
    }

    @Override
    public boolean handleError(AdLoadError exception) {
        // Returning false leaves every load error unhandled by this adapter.
        return false;
    }

    @Override
    public void show() {
    }
}
