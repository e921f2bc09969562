/*
 * Wraps an AdMob AdView as a banner in the mediation layer. configure must run first, because load
 * reads the ad unit id from the resulting adConfig. load then builds a fresh AdView with a size
 * mapped from BannerAdSize and starts the request. Results come back through adListener. On
 * success, adLoaded is set and the listener stored in errorReporter runs as a load task. On
 * failure, errorReporter reports the code. When the user leaves the app, the event goes to the
 * click callback together with reloadOnLeave. destroy releases the view and the context.
 */
package ads.admob.banner;

import common.util.DeviceUtils;

import android.content.Context;
import android.view.View;

import com.bribetra.sdk.admob.AdMobMediationAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.network.BannerAdSize;
import app.ads.network.common.exception.UnsupportedAdSizeException;
import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.model.AdDimensionsHolder;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.banner.BannerClickListener;
import app.ads.network.mediation.banner.BannerAdapter;
import ad.banner.show.NetworkOrderLoader;

import org.json.JSONObject;

/**
 * AdMob banner mediation adapter.
 */
public final class AdMobBannerAdapter extends BannerAdapter
{
    public AdMobMediationAdapter adapter = null;
    public Context context = null;

    public BannerAdSize adSize = null;

    public AdMobAdConfig             adConfig                = null;
    public AdView adView  = null;
    public boolean adLoaded                = false;

    /**
     * The event listener is stored only here, and both the failure path and onAdLoaded read it
     * from this reporter.
     */
    public AdLoadErrorReporter              errorReporter                = new AdLoadErrorReporter( this );

    public BannerClickListener        mediationListener               = null;

    public AdMobBannerAdapter( AdMobMediationAdapter pAdapter, Context pContext, BannerAdSize pAdSize , boolean reloadOnLeave)
    {
        this.adapter = pAdapter;
        this.context = pContext;
        this.adSize = pAdSize;
        this.reloadOnLeave = reloadOnLeave;
    }

    /**
     * Maps the mediation size to an AdMob size, for example BANNER_300x250 to MEDIUM_RECTANGLE.
     * Any other value throws, which makes load and getAdSize fail for it.
     */
    public final AdSize getGoogleAdSize() throws UnsupportedAdSizeException
    {
        switch ( this.adSize )
        {
            case BANNER_AUTO:
            {
                return AdSize.SMART_BANNER;
            }
            case BANNER_320x50:
            {
                return AdSize.BANNER;
            }
            case BANNER_300x250:
            {
                return AdSize.MEDIUM_RECTANGLE;
            }
            case BANNER_728x90:
            {
                return AdSize.LEADERBOARD;
            }
            default:
            {
                throw new UnsupportedAdSizeException( this, this.adSize );
            }
        }
    }

    @Override
    public final View getView()
    {
        return this.adView;
    }

    @Override
    public final void configure( JSONObject bidInfo ) throws AdConfigException
    {
        // Null bid info is rejected with the network's name. Without a config, load could not read
        // an ad unit id.
        if ( bidInfo == null )
            throw new AdConfigException( this.adapter.getNetworkName() );
        this.adConfig = new AdMobAdConfig( bidInfo );
    }

    @Override
    public final AdUnitConfig getConfig()
    {
        return this.adConfig;
    }

    @Override
    public final void load() throws UnsupportedAdSizeException
    {
        // Cleared first so that isReady reports false until the new view's onAdLoaded fires.
        this.adLoaded = false;
        this.adView = new AdView( this.context );
        this.adView.setAdUnitId( this.adConfig.adUnitId );
        // An unsupported size throws here. At that point the new AdView already exists, but no
        // request has been made.
        this.adView.setAdSize( this.getGoogleAdSize() );
        // The listener is attached before loadAd so that every callback for this request reaches
        // this adapter.
        this.adView.setAdListener( this.adListener );

        AdRequest adRequest = this.adapter.getAdMobConfig()
                .buildAdRequest();
        this.adView.loadAd( adRequest );
    }

    @Override
    public final AdDimensionsHolder getAdSize() throws UnsupportedAdSizeException
    {
        // The pixel dimensions depend on the context's display, so this needs the context that
        // destroy clears.
        AdSize googleAdSize = this.getGoogleAdSize();
        return new AdDimensionsHolder(
                googleAdSize.getWidthInPixels( this.context ),
                googleAdSize.getHeightInPixels( this.context ) );
    }

    @Override
    public final boolean isReady()
    {
        // destroy does not reset adLoaded, so the null view check is what makes this false after
        // destroy.
        return this.adView != null && this.adLoaded;
    }

    @Override
    public final void destroy()
    {
        if ( this.adView != null )
        {
            this.adView.destroy();
        }
        this.adView = null;
        this.context = null;
    }

    @Override
    public final AdNetworkAdapter getAdapter()
    {
        return this.adapter;
    }

    @Override
    public final void setAdEventListener( AdEventListener mediationListener )
    {
        // The same object later receives success through onAdLoaded, which runs it as a
        // NetworkOrderLoader.LoadTask.
        this.errorReporter.listener = mediationListener;
    }

    @Override
    public final void setCallback( BannerClickListener mediationListener )
    {
        this.mediationListener = mediationListener;
    }

    public com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener()
    {
        @Override
        public final void onAdLoaded()
        {
            // Set before the task runs, so isReady already returns true while the task executes.
            AdMobBannerAdapter.this.adLoaded = true;
            AdEventListener listener = AdMobBannerAdapter.this.errorReporter.listener;
            if ( listener != null )
            {
                ( (NetworkOrderLoader.LoadTask) listener ).run();
            }
        }

        @Override
        public final void onAdLeftApplication()
        {
            BannerClickListener relay = AdMobBannerAdapter.this.mediationListener;

            if ( relay != null )

            {



                // Passes this adapter and the reloadOnLeave flag that was given at construction.
                relay.onLeftApplication(AdMobBannerAdapter.this , reloadOnLeave );
            }
        }

        @Override
        public final void onAdFailedToLoad( int errorCode )
        {
            AdMobBannerAdapter.this.errorReporter.reportLoadError( errorCode );
        }
    };
    /**
     * Given in the constructor and only forwarded to onLeftApplication.
     */
    public boolean reloadOnLeave;

    @Override
    public final void setAdEvent( AdEvent event )
    {

    }

    @Override
    public final void show()
    {

    }

    @Override
    public final boolean handleError( AdLoadError error )
    {
        return false;
    }

    /**
     * Delegates to DeviceUtils with the banner's height in pixels, which is read from the view's
     * AdSize. mediationAdView must therefore be an AdView.
     */
    public final boolean handleClick( Context context, View mediationAdView, String clickUrl )
    {
        return DeviceUtils.handleClick( context,
                ( (AdView) mediationAdView ).getAdSize()
                        .getHeightInPixels( context ),
                clickUrl );
    }
}
