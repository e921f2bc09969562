/*
 * Adapts a real-time-bidding interstitial creative to the mediation listener interface. configure
 * builds the markup from JSON and takes the loader its markup type supplies. load registers the
 * markup with a shared creative cache and preloads it on a new thread, and show passes the markup
 * as JSON to the SDK's display activity. Load success goes to the AdEvent, while load errors and
 * closes go through the dispatcher's listener. configure must run before load or show, since both
 * dereference markup.
 */
package app.ads.network.mediation.rtb;

import android.app.Activity;
import android.content.Intent;

import com.bribetra.sdk.BribeTraActivity;
import com.bribetra.sdk.mediation.rtb.RTBMediationAdapter;

import app.ads.network.common.exception.AdConfigException;
import app.ads.network.common.exception.AdException;
import app.ads.network.common.exception.AdLoadException;
import app.ads.sdk.core.cache.loader.CreativeCacheLoader;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.mediation.AdEvent;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdNetworkAdapter;
import app.ads.network.mediation.listener.InterstitialShowListener;
import app.ads.network.mediation.listener.AdListener2;
import app.ads.network.markup.rtb.InterstitialResource;
import app.ads.network.markup.rtb.RtbResource;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.network.interstitial.InterstitialEventListener;
import app.ads.core.ErrorReporter;
import app.ads.network.util.WindowStateHelper;
import app.ads.core.Logger;
import app.ads.network.util.manifest.ManifestEditor;

import org.json.JSONObject;

public final class RtbInterstitialAdapter implements AdListener2 {

    public RTBMediationAdapter adapter = null;
    public Activity activity = null;
    public InterstitialResource markup = null;
    public CreativeCacheLoader loader = null;
    /**
     * Shared cache obtained at construction; the register in load is paired with the unregister in
     * destroy.
     */
    public RtbCreativeCache creativeCache = RtbCreativeCache.getInstance();
    /**
     * The dispatcher is given this adapter; setAdEventListener sets its listener field, which
     * loadListener's onClosed also reads directly.
     */
    public EventDispatcher dispatcher = new EventDispatcher(this);
    public AdEvent adEvent = null;
    public InterstitialShowListener showListener = null;

    public RtbInterstitialAdapter(RTBMediationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void declareManifestEntries() throws AdLoadException {
        Activity activity = this.activity;
        ManifestEditor editor = new ManifestEditor(getAdapter().getNetworkName(), activity);
        // Declares the internet permission and the same activity class that show launches; nothing
        // is committed until apply runs.
        editor.addPermission("android.permission.INTERNET");
        editor.addActivity("com.bribetra.sdk.BribeTraActivity", null);
        editor.apply();
    }

    @Override
    public final AdUnitConfig getConfig() {
        return markup;
    }

    /**
     * Requires configure() to have run first, since markup and loader come from it; otherwise this
     * throws a NullPointerException.
     */
    @Override
    public final void load() {
        creativeCache.register(markup);

        // Set before the thread starts, so the preload running on it reports to loadListener.
        loader.callback = loadListener;
        // leftover log arguments, never used
        (new Object[1])[0] = markup.id;

        try {
            // Preloading runs off the caller's thread, and any Throwable it raises is reported and
            // logged here instead of propagating, so no error from this path reaches the
            // dispatcher.
            Thread loadThread = new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        loader.preload(markup);
                        return;
                    }
                    catch (Throwable e) {
                        ErrorReporter.report("RTBInterstitialMediationAdapter.loadAd", markup, e);
                        Logger.log(Logger.LogLevel.ERROR, "RTBInterstitialMediationAdapter.loadAd", new Object[]{e});
                        return;
                    }
                }
            });
            loadThread.start();
            return;
        }
        catch (InternalError e) {
            return;
        }
    }

    @Override
    public final void show() {
        // Stored in a static field before launching, so a later show from another adapter replaces
        // this callback.
        BribeTraActivity.pendingCallback = this.interstitialCallback;

        Activity activity = this.activity;
        RtbResource markup = this.markup;
        AdFormat format = AdFormat.INTERSTITIAL;
        Intent intent = new Intent(activity, BribeTraActivity.class);
        // The creative travels as its JSON text under extra "a" and the format key under "at"; the
        // saved window state is added to the same intent before it is started.
        intent.putExtra("a", markup.toJson().toString());
        intent.putExtra("at", format.key);
        new WindowStateHelper(activity).saveWindowState(intent);
        this.activity.startActivity(intent);

        // onAdOpened fires as soon as startActivity returns, which only queues the launch, so the
        // activity may not be visible yet.
        if (showListener != null) {
            ((InterstitialEventListener) showListener).onAdOpened();
        }
    }

    @Override
    public final boolean isReady() {
        // False before configure and after destroy, because loader is null then; otherwise the
        // result is the loader's allCached check on the markup.
        return loader != null && loader.allCached(markup);
    }

    @Override
    public final void destroy() {
        CreativeCacheLoader loader = this.loader;
        // Clearing the callback keeps a preload that is still running from reporting to this
        // adapter after destroy.
        if (loader != null) {
            loader.callback = null;
        }
        this.loader = null;

        creativeCache.unregister(markup);
        // The update task is queued on the cache's executor rather than run inline.
        creativeCache.executor.submit(creativeCache.new UpdateTask());

        adEvent = null;
    }

    @Override
    public final AdNetworkAdapter getAdapter() {
        return adapter;
    }

    @Override
    public final void setAdEventListener(AdEventListener listener) {
        dispatcher.listener = listener;
    }

    @Override
    public final void setAdEvent(AdEvent adEvent) {
        this.adEvent = adEvent;
    }

    @Override
    public final void setShowListener(InterstitialShowListener listener) {
        showListener = listener;
    }

    @Override
    public final void configure(JSONObject json) throws AdConfigException {
        // A null config is rejected with the network name before any state changes, so markup and
        // loader keep their previous values.
        if (json == null) {
            throw new AdException(adapter.getNetworkName());
        }

        markup = new InterstitialResource(json);
        // The loader is a field of the markup type, so the configured JSON decides which loader is
        // used rather than each adapter creating its own.
        loader = markup.getMarkupType().loader;
    }

    public final CreativeCacheLoader.CacheListener loadListener = new CreativeCacheLoader.CacheListener() {
        @Override
        public final void onStart() {
        }

        @Override
        public final void onComplete() {
            // Without an AdEvent the load success is dropped; otherwise it receives this adapter
            // and the markup serialized again as JSON.
            if (adEvent != null) {
                adEvent.onEvent(RtbInterstitialAdapter.this, markup.toJson());
            }
        }

        @Override
        public final void onError(Exception e) {
            // Errors are forwarded to the dispatcher, which holds the listener set through
            // setAdEventListener.
            dispatcher.dispatchError(e);
        }
        @Override
        public final void onClosed() {
            AdEventListener listener = dispatcher.listener;
            if (listener != null) {
                listener.onClosed();
            }
        }
    };

    /**
     * Display failures from the activity reach the show listener as UNKNOWN, with no further
     * detail.
     */
    public BribeTraActivity.ShowCallback interstitialCallback = new BribeTraActivity.ShowCallback() {
        @Override
        public final void onShowFailed() {
            if (showListener != null) {
                ((InterstitialEventListener) showListener).onAdFailedToShow(RtbInterstitialAdapter.this,
                        new AdLoadError(RtbInterstitialAdapter.this, AdLoadError.ErrorType.UNKNOWN, "display failed"));
            }
        }

        /** The markup types share one loader, whose callback another entry's destroy clears; this ad keeps its own. */
        @Override
        public final void onClosed() {
            // Routes the close through loadListener, so it reaches the dispatcher's listener only
            // if one has been set.
            loadListener.onClosed();
        }
    };

    @Override
    public final boolean handleError(AdLoadError error) {
        // Every error is treated as retryable.
        return true;
    }
}
