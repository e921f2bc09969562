/*
 * Turns an AdMob load failure code into a mediation load error and passes it to the registered
 * listener. The reporter keeps the ad it reports for and a listener that is assigned after
 * construction. Until that listener is set, reportLoadError does nothing.
 */
package ads.admob.banner;

import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdLoadError.ErrorType;
import app.ads.network.mediation.AdBase;
import ad.banner.show.AdErrorListener;

import com.google.android.gms.ads.AdRequest;

/**
 * Report ad loading error to the mediation listener based on an admob error code
 */
public final class AdLoadErrorReporter
{
    public AdBase networkAd              = null;

    public AdLoadErrorReporter( AdBase pNetworkAd )
    {
        this.networkAd = pNetworkAd;
    }

    /**
     * Set by the adapter's setAdEventListener. reportLoadError casts it to AdErrorListener, so it
     * must implement that interface too.
     */
    public AdEventListener listener           = null;

    public final void reportLoadError( int errorCode )
    {
        if ( this.listener != null )
        {
            ErrorType errorType = ErrorType.UNKNOWN;
            // Only three codes get a specific type, and every other code stays UNKNOWN. For
            // example, ERROR_CODE_NO_FILL becomes NO_MORE_INVENTORY.
            switch ( errorCode )
            {
                case AdRequest.ERROR_CODE_INVALID_REQUEST:
                    errorType = ErrorType.INTEGRATION;
                    break;
                case AdRequest.ERROR_CODE_NETWORK_ERROR:
                    errorType = ErrorType.NETWORK;
                    break;
                case AdRequest.ERROR_CODE_NO_FILL:
                    errorType = ErrorType.NO_MORE_INVENTORY;
                    break;
            }
            // The raw code goes into the error as decimal text, so the AdMob value stays visible
            // next to the mapped type.
            AdLoadError adException = new AdLoadError( this.networkAd,
                    errorType,
                    Integer.toString( errorCode ) );
            if ( this.listener != null )
            {
                ( (AdErrorListener) this.listener ).onError( adException );
            }
        }
    }

}
