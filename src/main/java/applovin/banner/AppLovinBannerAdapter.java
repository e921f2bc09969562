/*
 * Wraps an AppLovin banner view behind the mediation BannerAdapter contract. The caller builds it
 * with the network adapter, a context, the requested size and the auto-refresh flag, calls
 * configure to parse JSON settings into AppLovinAdConfig, then calls load. load resolves the size,
 * builds a fresh AppLovinAdView, attaches the shared load and click listeners and requests an ad,
 * whose result arrives later through loadListener. The listener stored in errorReporter receives
 * both outcomes: success runs it as the loader's task, failure goes through reportError. destroy
 * releases the view and context, and isReady needs both a view and a received ad.
 */
package applovin.banner;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.bribetra.sdk.applovin.AppLovinMediationAdapter;
import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import ad.banner.show.AdErrorListener;
import ad.banner.show.NetworkOrderLoader;
import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.UnsupportedAdSizeException;
import app.ads.network.model.AdDimensionsHolder;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdLoadError.ErrorType;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.banner.BannerClickListener;
import app.ads.network.mediation.banner.BannerAdapter;

import org.json.JSONObject;

public final class AppLovinBannerAdapter extends BannerAdapter {

    // Network adapter
    public AppLovinMediationAdapter adapter = null;
    public BannerAdSize bannerSize = null;
    public boolean autoRefresh;
    // Ad
    public Context context = null;
    public AppLovinAdView adView = null;
    public AppLovinAdConfig adConfig = null;
    /**
     * Reset on every load and set only by adReceived, so isReady reflects the ad of the latest
     * load, not an earlier one.
     */
    public boolean adLoaded = false;
    public BannerClickListener callback = null;

    public AppLovinBannerAdapter(AppLovinMediationAdapter adapter, Context context, BannerAdSize bannerSize, boolean autoRefresh) {
        this.adapter = adapter;
        this.context = context;
        this.bannerSize = bannerSize;
        this.autoRefresh = autoRefresh;
    }

    @Override
    public void show() {}

    @Override
    public View getView() {
        return this.adView;
    }

    @Override
    public void configure(JSONObject adConfig) throws AdConfigException {
        if (adConfig == null) {
            throw new AdException(this.adapter.getNetworkName());
        }
        this.adConfig = new AppLovinAdConfig(adConfig);
    }

    @Override
    public AdUnitConfig getConfig() {
        return this.adConfig;
    }

    @Override
    public void load() throws UnsupportedAdSizeException {
        // After destroy the context is null, which fails this instanceof test, so a load after
        // destroy takes the error branch instead of building a view.
        if (this.context instanceof Activity) {
            AppLovinSdk appLovinSdk = this.adapter.sdkInstance;

            BannerAdSize bannerSize = this.bannerSize;
            // The auto size is resolved from the current display each call; a 800x1280 dp tablet,
            // for example, resolves to BANNER_728x90 and so to LEADER.
            if (bannerSize == BannerAdSize.BANNER_AUTO) {
                bannerSize = resolveAutoSize();
            }

            AppLovinAdSize appLovinAdSize;
            switch (bannerSize) {
                case BANNER_320x50:
                    appLovinAdSize = AppLovinAdSize.BANNER;
                    break;
                case BANNER_728x90:
                    appLovinAdSize = AppLovinAdSize.LEADER;
                    break;
                case BANNER_300x250:
                    appLovinAdSize = AppLovinAdSize.MREC;
                    break;
                // Throwing here happens before adView is replaced, so an unsupported size leaves
                // any previous view and adLoaded state untouched.
                default:
                    throw new UnsupportedAdSizeException(this, bannerSize);
            }

            this.adLoaded = false;
            this.adView = new AppLovinAdView(appLovinSdk, appLovinAdSize, this.context);
            this.adView.setAdLoadListener(this.loadListener);
            this.adView.setAdClickListener(this.clickListener);
            // Keeps the view's lifetime under this adapter's destroy() rather than letting the SDK
            // tear it down on its own.
            this.adView.setAutoDestroy(false);
            AdDimensionsHolder dimensions = this.getAdSize();
            // Layout size comes from getAdSize(), which resolves BANNER_AUTO the same way, so
            // view params match the requested ad size.
            this.adView.setLayoutParams(new ViewGroup.LayoutParams(dimensions.width, dimensions.height));
            // Returns immediately; the outcome is delivered later to loadListener.
            this.adView.loadNextAd();

        } else {
            AdLoadError errorEvent = new AdLoadError(this, ErrorType.NO_MORE_INVENTORY, null);
            // Assumes a listener was set through setAdEventListener(); with none set this call has no
            // target.
            ((AdErrorListener) this.errorReporter.listener).onError(errorEvent);
        }
    }

    @Override
    public AdDimensionsHolder getAdSize() {
        // The switch has no default, so any size outside the three fixed banners returns null.
        AdDimensionsHolder ret = null;

        BannerAdSize bannerSize = this.bannerSize;
        if (bannerSize == BannerAdSize.BANNER_AUTO) {
            bannerSize = resolveAutoSize();
        }

        switch (bannerSize) {
            case BANNER_320x50:
            case BANNER_300x250:
            case BANNER_728x90:
                ret = bannerSize.getDimensions(this.context);
                break;
        }

        return ret;
    }

    @Override
    public boolean isReady() {
        // Both checks matter: a view exists from load onward, but the ad counts only once
        // adReceived has fired.
        return this.adView != null && this.adLoaded;
    }

    @Override
    public void destroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        this.adView = null;
        // resolveAutoSize dereferences context, so neither it nor getAdSize with BANNER_AUTO may
        // run after destroy.
        this.context = null;
    }

    @Override
    public AdNetworkAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public boolean handleError(AdLoadError feature) {
        // Always declines, returning false, so the caller handles every load error itself.
        return false;
    }

    @Override
    public void setAdEvent(AdEvent event) {
    }

    @Override
    public void setAdEventListener(AdEventListener listener) {
        // The same stored listener serves both the failure path in reportError and the success
        // path in adReceived.
        this.errorReporter.listener = listener;
    }

    @Override
    public void setCallback(BannerClickListener callback) {
        this.callback = callback;
    }

    // Leaderboard on screens of at least 728x720 dp, the standard banner otherwise
    public final BannerAdSize resolveAutoSize() {
        Resources resources = this.context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // Floor is taken after float division; 1080x1920 px at density 2.625 gives 411x731 dp, so
        // height passes but width fails and the result is BANNER_320x50.
        double screenHeightDp = Math.floor((float) metrics.heightPixels / metrics.density);
        double screenWidthDp = Math.floor((float) metrics.widthPixels / metrics.density);

        if (screenHeightDp >= 720 && screenWidthDp >= 728) {
            return BannerAdSize.BANNER_728x90;
        } else {
            return BannerAdSize.BANNER_320x50;
        }
    }

    public AdLoadErrorReporter errorReporter = new AdLoadErrorReporter(this);

    public final AppLovinAdLoadListener loadListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd appLovinAd) {
            adLoaded = true;
            // With no listener set, a received ad only marks the adapter ready; otherwise the
            // listener is run as the order loader's LoadTask to continue loading.
            if (AppLovinBannerAdapter.this.errorReporter.listener != null) {
                ((NetworkOrderLoader.LoadTask) AppLovinBannerAdapter.this.errorReporter.listener).run();
            }
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            // The raw AppLovin error code is handed over unchanged for the reporter to translate.
            AppLovinBannerAdapter.this.errorReporter.reportError(errorCode);
        }
    };

    public final AppLovinAdClickListener clickListener = new AppLovinAdClickListener() {
        @Override
        public void adClicked(AppLovinAd appLovinAd) {
            // Clicks are dropped when no callback is set; the auto-refresh flag goes along so the
            // receiver can act on it.
            if (callback != null) {
                callback.onLeftApplication(AppLovinBannerAdapter.this, AppLovinBannerAdapter.this.autoRefresh);
            }

        }
    };

}
