/*
 * Runs an IronSource demand-only interstitial for one configured instance. load registers
 * demandOnlyListener with the SDK singleton, gives the SDK the current activity and requests the
 * instance. The SDK's callbacks are then routed through SafeListenerDispatcher: load outcomes
 * reach errorMapper.loadListener through ListenerInvoker or LoadErrorInvoker, while show, click
 * and close events reach the listener stored by setShowListener. isReady asks the SDK about the
 * same instance id. destroy detaches the SDK's interstitial listener and drops the activity
 * reference.
 */
package app.mediation.ironsource;

import app.ads.core.SafeListenerDispatcher;
import app.ads.sdk.core.callback.Callback;
import app.ads.network.common.exception.AdLoadException;
import app.ads.sdk.network.interstitial.InterstitialEventListener;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.listener.AdListener2;
import app.mediation.sdk.errors.AdError2;
import app.mediation.sdk.listeners.AdCallbacks;

import com.bribetra.sdk.ironsource.IronSourceMediationAdapter;
import com.ironsource.mediationsdk.IronSourceObject;

/**
 * The IronSourceMediationAdapter's Interstitial adapter
 */
public final class IronSourceInterstitialAdapter extends IronSourceAdapterBase implements AdListener2 {

    /**
     * Stays null until setShowListener runs, so show-side events arriving before that are
     * dispatched with a null target.
     */
    public app.ads.network.mediation.listener.InterstitialShowListener listener = null;

    public IronSourceInterstitialAdapter(IronSourceMediationAdapter mediationAdapter) {
        super(mediationAdapter);
    }

    @Override
    public final void load() throws AdLoadException {
        // The listener is registered before the load request so the load's ready or error callback
        // reaches this adapter.
        AdCallbacks demandOnlyInterstitialListener = this.demandOnlyListener;
        IronSourceObject.getInstance().setISDemandOnlyInterstitialListener(demandOnlyInterstitialListener);
        // Uses the activity current at load time; show sets it again so the activity current at
        // show time is used.
        this.mediationAdapter.ironSource.setActivity(this.currentActivity);
        String instance = this.adConfig.instanceId;
        // The load is keyed by adConfig.instanceId, the same id that isReady and show use later.
        IronSourceObject.getInstance().loadISDemandOnlyInterstitial(instance);

    }

    @Override
    public final void show() {
        IronSourceAdConfig adConfig = this.adConfig;
        String instance = adConfig.instanceId;
        String placementName = adConfig.placementName;
        // The SDK shows the ad over the activity it is shown from.
        this.mediationAdapter.ironSource.setActivity(this.currentActivity);
        {
            // The outcome comes back through demandOnlyListener's onShowSucceeded or onShowFailed
            // rather than through a return value.
            IronSourceObject.getInstance().showISDemandOnlyInterstitial(instance, placementName);
        }
    }

    @Override
    public final boolean isReady() {
        String instanceId = this.adConfig.instanceId;
        // The answer comes from the SDK's state for this instance id, not from any flag kept by
        // the adapter.
        return IronSourceObject.getInstance().isISDemandOnlyInterstitialReady(instanceId);
    }

    @Override
    public final void destroy() {
        // Only the SDK-side listener and the activity are cleared; the show listener and the error
        // mapper keep their values.
        IronSourceObject.getInstance().removeInterstitialListener();

        this.currentActivity = null;
    }

    /**
     * Load outcomes go to errorMapper.loadListener, while show, click and close events go to the
     * show listener set through setShowListener.
     */
    public AdCallbacks demandOnlyListener = new AdCallbacks() {
        // Availability notices are ignored; only onAdReady reports a finished load.
        @Override
        public final void onAdAvailable(String instanceId) {}

        @Override
        public final void onAdReady(String instanceId) {
            AdErrorMapper mapper = IronSourceInterstitialAdapter.this.errorMapper;
            // ListenerInvoker casts loadListener to NetworkOrderLoader.LoadTask and runs it, so on
            // this path loadListener must be a load task.
            SafeListenerDispatcher.dispatch("IronSourceAdListenerHelper.onAdAvailable", mapper.loadListener, new ListenerInvoker(mapper));
        }

        @Override
        public final void onLoadError(String instanceId, final AdError2 error) {
            AdErrorMapper mapper = IronSourceInterstitialAdapter.this.errorMapper;
            // LoadErrorInvoker converts the error with this same mapper and casts loadListener to
            // AdErrorListener, so loadListener has to fill both roles to receive both the ready
            // outcome and the error outcome.
            SafeListenerDispatcher.dispatch("IronSourceAdListenerHelper.onLoadError", mapper.loadListener, new LoadErrorInvoker(mapper, error));
        }

        @Override
        public final void onShowSucceeded(String paramString) {
            // Opening is reported as onAdOpened, the only show-side event here that doesn't pass
            // this adapter along.
            SafeListenerDispatcher.dispatch("IronSourceInterstitialMediationAdapter.onInterstitialAdShowSucceeded", IronSourceInterstitialAdapter.this.listener, new Callback()
            {
                @Override
                public final void accept(Object listener) {
                    ((InterstitialEventListener)listener).onAdOpened();
                }
            });
        }

        @Override
        public final void onShowFailed(String s, final AdError2 error) {
            SafeListenerDispatcher.dispatch("IronSourceInterstitialMediationAdapter.onInterstitialAdShowFailed", IronSourceInterstitialAdapter.this.listener, new Callback() {
                @Override
                public final void accept(Object listener) {
                    // Show failures use the same code mapping as load errors; for example, code
                    // 520 becomes a NETWORK error whose message is "520 - " followed by the SDK's
                    // message.
                    AdLoadError adErrorInfo = IronSourceInterstitialAdapter.this.errorMapper.convertError(error);
                    ((InterstitialEventListener)listener).onAdFailedToShow(IronSourceInterstitialAdapter.this, adErrorInfo);
                }
            });
        }

        @Override
        public final void onClicked(String s) {
            // A click is reported to the show listener as onAdLeftApplication.
            SafeListenerDispatcher.dispatch("IronSourceInterstitialMediationAdapter.onInterstitialAdClicked", IronSourceInterstitialAdapter.this.listener, new Callback() {
                @Override
                public final void accept(Object listener) {
                    ((InterstitialEventListener)listener).onAdLeftApplication(IronSourceInterstitialAdapter.this);
                }
            });
        }


        @Override
        public final void onClosed(String s) {
            SafeListenerDispatcher.dispatch("IronSourceInterstitialMediationAdapter.onInterstitialAdClosed", IronSourceInterstitialAdapter.this.listener, new Callback() {
                @Override
                public final void accept(Object listener) {
                    ((InterstitialEventListener)listener).onAdClosed(IronSourceInterstitialAdapter.this);
                }
            });
        }


    };


    /**
     * Stores the show listener used for show, click and close events.
     */
    @Override
    public final void setShowListener(app.ads.network.mediation.listener.InterstitialShowListener mAdListener) {
        // Replaces any earlier listener; it takes effect for the next show-side event.
        listener = mAdListener;
    }
}
