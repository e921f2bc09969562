/*
 * Holds one SDK error and the mapper that converts it. When dispatched, it turns the error into an
 * AdLoadError and hands that to the received object, which must be an AdErrorListener or the cast
 * throws ClassCastException.
 */
package app.mediation.ironsource;

import app.ads.sdk.core.callback.Callback;
import ad.banner.show.AdErrorListener;
import app.ads.network.mediation.AdLoadError;
import app.mediation.sdk.errors.AdError2;

/**
 * Converts a load error and passes it to an error listener.
 */
public final class LoadErrorInvoker implements Callback {

    public final AdError2 error;
    public final AdErrorMapper mapper;

    public LoadErrorInvoker(AdErrorMapper helper, AdError2 networkError) {
        this.mapper = helper;
        this.error = networkError;
    }

    @Override
    public final void accept(Object paramObject) {
        AdLoadError adErrorInfo = this.mapper.convertError(this.error);
        AdErrorListener adErrorListener = (AdErrorListener) paramObject;
        adErrorListener.onError(adErrorInfo);
    }

}
