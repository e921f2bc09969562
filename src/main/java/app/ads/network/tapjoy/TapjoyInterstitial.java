/*
 * Loads and shows Tapjoy interstitial placements for a mediation adapter. The first load starts
 * one Tapjoy connection shared through the adapter's placement queue. Each load then builds a
 * placement bound to this object's listeners and passes it to that queue. Placement callbacks send
 * load results to the listener held by placementHelper and display events to showListener. The
 * expected order is configure and setActivity, then load, then show once isReady is true, and
 * destroy to detach the placement.
 */
package app.ads.network.tapjoy;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.tapjoy.TapjoyMediationAdapter;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

import ad.banner.show.AdErrorListener;
import ad.banner.show.NetworkOrderLoader.LoadTask;
import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.AdLoadException;
import app.ads.network.util.manifest.ManifestEditor;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdLoadError.ErrorType;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.sdk.network.interstitial.InterstitialEventListener;
import app.shared.network.util.ManifestUtils;

import java.util.HashMap;
import java.util.Hashtable;

import org.json.JSONObject;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class TapjoyInterstitial implements AdListener2 {

    public TapjoyMediationAdapter      mediationAdapter    = null;
    public Activity                    activity            = null;
    public PlacementConfig             config              = null;
    public TJPlacement                 placement           = null;
    // Holds the load event listener set through setAdEventListener; its tapjoyAd is the source
    // given to load errors built in onRequestFailure.
    public PlacementRequestHandler     placementHelper     = new PlacementRequestHandler(this);
    // Receives display events (opened, closed, failed to show) and is kept apart from the load
    // listener.
    public InterstitialShowListener                    showListener     = null;


    public TapjoyInterstitial(TapjoyMediationAdapter adapter) { this.mediationAdapter = adapter; }



    @Override
    public final void declareManifestEntries() throws AdLoadException {
        // The editor is built from this.activity, so setActivity must run before this method.
        ManifestEditor manifestEditor = new ManifestEditor(getAdapter().getNetworkName(), this.activity);
        manifestEditor.addPermission("android.permission.INTERNET");
        manifestEditor.addPermission("android.permission.ACCESS_NETWORK_STATE");

        // Tapjoy activities, each registered with its own attribute map
        HashMap<String,String> adUnitActivityAttrs = new HashMap<>();
        adUnitActivityAttrs.put("android:hardwareAccelerated", "true");
        adUnitActivityAttrs.put("android:configChanges", "orientation|keyboardHidden|screenSize");
        adUnitActivityAttrs.put("android:theme", "@android:style/Theme.Translucent.NoTitleBar.Fullscreen");
        // Each addActivityAttributes call returns a map that receives more attributes and becomes
        // the attribute map for the next activity, so the chain runs through TJAdUnitActivity,
        // TJContentActivity and ActionHandler and ends with Browser.
        HashMap<String,String> contentActivityAttrs = ManifestUtils.addActivityAttributes(manifestEditor,"com.tapjoy.TJAdUnitActivity", adUnitActivityAttrs,"android:hardwareAccelerated","true");
        contentActivityAttrs.put("android:configChanges", "orientation|keyboardHidden|screenSize");
        contentActivityAttrs.put("android:theme", "@android:style/Theme.Translucent.NoTitleBar");
        HashMap<String,String> actionHandlerAttrs = ManifestUtils.addActivityAttributes(manifestEditor,"com.tapjoy.TJContentActivity", contentActivityAttrs,"android:configChanges", "orientation|keyboardHidden|screenSize");
        HashMap<String,String> browserAttrs = ManifestUtils.addActivityAttributes(manifestEditor,"com.tapjoy.mraid.view.ActionHandler", actionHandlerAttrs,"android:configChanges", "orientation|keyboardHidden|screenSize");
        manifestEditor.addActivity("com.tapjoy.mraid.view.Browser", browserAttrs);
        manifestEditor.addReceiver("com.tapjoy.InstallReferrerReceiver");


        // Nothing reaches the manifest editor's output until apply is called, so every permission,
        // activity and receiver must be added above it.
        manifestEditor.apply();
    }

    // Null until configure has succeeded.
    @Override
    public final AdUnitConfig getConfig() { return this.config; }




    // ------------- AdListener2

    @Override
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public final void load() {
        // The queue belongs to the adapter, so its connect flags are shared by every interstitial
        // created with that adapter.
        PlacementQueue placementQueue = mediationAdapter.placementQueue;
        {
            Context c = this.activity.getApplicationContext();
            // The cast requires the adapter's app key config to be an AppKeyConfig; any other type
            // throws ClassCastException.
            String appKey = ((AppKeyConfig) mediationAdapter.getAppKeyConfig()).appKey;

            // Connect is called only when neither flag is set, so later loads skip it while a
            // connection is in progress or done.
            if (!placementQueue.connecting && !placementQueue.connected) {
                placementQueue.connecting = true;
                Tapjoy.connect(c, appKey, new Hashtable<String,Object>(), placementQueue.connectListener );
            }
        }


        // Needs configure to have run first, because a null config throws NullPointerException
        // here; both listeners are field initializers and already exist.
        this.placement = Tapjoy.getPlacement(this.config.placementId, this.placementListener);
        this.placement.setMediationName( "BribeTra" );
        this.placement.setAdapterVersion( "2.8.10" );
        this.placement.setVideoListener(this.videoListener);

        // The placement goes to the shared queue instead of requesting content directly, because
        // the connection started above may not have finished.
        mediationAdapter.placementQueue.requestContentWhenReady(this.placement);
    }


    @Override
    public final void show() {
        // Only valid after load; callers are expected to check isReady first.
        this.placement.showContent();
    }

    @Override
    public final boolean isReady() {
        // False before load and after destroy, when no placement exists.
        return this.placement != null && this.placement.isContentReady();
    }

    @Override
    public final void destroy() {
        // The video listener is detached and the placement is taken out of the shared queue before
        // the reference is dropped.
        if (this.placement != null) {
            TJPlacement placement = this.placement;
            placement.setVideoListener(null);
            mediationAdapter.placementQueue.removePlacement(placement);
        }

        this.placement = null;
        // Since load reads this.activity, setActivity must be called again before any new load.
        this.activity = null;
    }


    @Override
    public final AdNetworkAdapter getAdapter() {
        return this.mediationAdapter;
    }


    @Override
    public final void setAdEventListener(AdEventListener listener) {
        // With no listener set, request failures and content-ready callbacks are dropped because
        // both check for null.
        this.placementHelper.listener = listener;
    }

    @Override
    public final void configure(JSONObject configJSON) throws AdConfigException
    {
        // Null input is rejected before a PlacementConfig is built, and the exception carries the
        // network name.
        if (configJSON == null) throw new AdException( mediationAdapter.getNetworkName() );
        // Replaces any earlier config; the new placement id takes effect at the next load.
        this.config = new PlacementConfig( configJSON );
    }

    @Override
    public final void setAdEvent(AdEvent event) { }

    @Override
    public final boolean handleError(AdLoadError error) {
        // No load error is recovered from by this handler.
        return false;
    }







    // ----------- ADAPTER INTERFACE implementation
    @Override
    public final void setShowListener(InterstitialShowListener listener) {
        this.showListener = listener;
    }



    //---------- TAPJOY LISTENER

    public final TJPlacementListener placementListener =  new TJPlacementListener() {

        // Called when content for the placement has successfully been retrieved.
        @Override
        public final void onRequestSuccess(TJPlacement placement) {
            // Success only records the content check; the load finishes later, in onContentReady.
            placementHelper.onContentChecked(placement);
        }

        // Called when content for the placement has failed to be retrieved.
        @Override
        public final void onRequestFailure(TJPlacement placement, TJError error) {
            PlacementRequestHandler handler = placementHelper;
            if (handler.listener != null) {
                // The message is the error code, a space, then the text, so code 204 with "No
                // content" gives "204 No content".
                AdLoadError adError = new AdLoadError(handler.tapjoyAd, ErrorType.UNKNOWN, error.code + " " + error.message);
                ((AdErrorListener) handler.listener).onError(adError);
            }
        }

        // Called when content for the placement is downloaded and available to be displayed.
        @Override
        public final void onContentReady(TJPlacement placement) {
            AdEventListener listener = placementHelper.listener;
            // Content being ready is what finishes the load: the stored listener is run as a load
            // task.
            if (listener != null) ((LoadTask) listener).run();
        }

        // Called after the content for the placement has been dismissed.
        @Override
        public final void onContentDismiss(TJPlacement placement) {
            // Display callbacks go to the adapter listener, kept apart from the load listener set
            // through setAdEventListener.
            if (showListener != null) ((InterstitialEventListener) showListener).onAdClosed(TapjoyInterstitial.this);
        }

        // Purchase requests are ignored.
        @Override
        public final void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
        }

        // Reward requests are ignored by this interstitial.
        @Override
        public final void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemID, int quantity) {
        }

        // Called when the content for a placement is about to be shown to the user.
        @Override
        public final void onContentShow(TJPlacement placement) {
            // Shown content is reported as opened; when no show listener is set, it is not
            // reported.
            if (showListener != null) ((InterstitialEventListener) showListener).onAdOpened();
        }
    };

    public final TJPlacementVideoListener videoListener = new TJPlacementVideoListener() {

        // Called when the video for the placement has started.
        @Override
        public final void onVideoStart(TJPlacement placement) {}

        // Called when the video for the placement has finished.
        @Override
        public final void onVideoComplete(TJPlacement placement) {
        }

        // Called if the video for the placement encounters an error.
        @Override
        public final void onVideoError(TJPlacement placement, String msg) {
            // Video errors are reported to the show listener as a failure to show, with the SDK
            // message inside an UNKNOWN error.
            if (showListener != null) ((InterstitialEventListener) showListener).onAdFailedToShow(TapjoyInterstitial.this, new AdLoadError( TapjoyInterstitial.this, ErrorType.UNKNOWN, msg));
        }
    };



}
