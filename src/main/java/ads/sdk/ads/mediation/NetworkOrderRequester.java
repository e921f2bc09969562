/*
 * Fetches the next network order for one ad format from the server and hands the result to a
 * mediation manager. requestNetworkOrder builds a NetworkOrderRequest from the factory, wires the
 * four handlers below into it, starts it and keeps it as the single pending request. A received
 * order is cached per placement in the shared MediationState and forwarded to the manager. A
 * received config is saved and passed to the mediation. Each failure increments a shared attempt
 * count, and once a non-refresh request reaches maxAttempts, a cached or built-in order is posted
 * instead.
 */
package ads.sdk.ads.mediation;

import androidx.core.app.NotificationManagerCompat;

import ad.banner.ad.model.config.AppEntry;
import ad.banner.show.AbstractNetworkMediationManager;
import ads.sdk.ads.RequestCallback;
import ad.model.ActionKinds.AdEvent;
import ad.model.ActionKinds.ServerConfig;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.network.format.PlacementLabel;
import app.ads.sdk.network.format.NetworkOrder;
import ads.sdk.ads.error.ads.AdErrorChain;
import ads.sdk.ads.error.ads.ErrorCollector;
import ads.sdk.ads.mediation.app.AppHolder;
import ads.request.BaseAdRequest;
import ads.sdk.ads.request.NetworkOrderRequest;
import app.ads.core.SdkContext;
import app.ads.core.Logger;
import ads.sdk.ads.util.TaskRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkOrderRequester implements NetworkOrderSource {
    /**
     * Static and shared by all instances; each constructor copies it into factory, so replacing it
     * affects only requesters built afterwards.
     */
    public static NetworkOrderSource.RequestFactory defaultFactory = new NetworkOrderSource.RequestFactory() {
        @Override
        public final NetworkOrderRequest create() {
            return new NetworkOrderRequest();
        }
    };
    /**
     * Every handler casts this to AbstractNetworkMediationManager, and only the fallback path
     * checks it for null, so it must be set to such a manager before any request completes.
     */
    public NetworkOrderSource.Listener listener;
    /**
     * Key under which received and fallback orders are cached in mediationState.orderCache; it is
     * also copied into each new request, so it should be set before requesting.
     */
    public PlacementLabel placementKey;
    public NetworkOrderRequest pendingRequest;
    /**
     * Held only by requestNetworkOrder for its check-then-start; setPendingRequest and
     * cancelRequest do not take it themselves.
     */
    public Object lock;
    /**
     * A fresh empty chain after a completed request, and null after an order arrives or a cancel.
     */
    public ErrorCollector errorChain;
    public final BaseAdRequest.Listener requestListener;
    public final NetworkOrderRequest.Callback callback;
    public final NetworkOrderRequest.Observer observer;
    public final NetworkOrderRequest.Listener completionListener;
    public AdFormat adFormat;
    public NetworkMediation configListener;
    public InfoSource infoSource;
    public AppHolder appHolder;
    public MediationState mediationState;
    public FormatStatsProvider formatStatsProvider;
    public NetworkOrderSource.RequestFactory factory;

    public NetworkOrderRequester(AdFormat adFormat, NetworkMediation mediation, MediationState mediationState,
            FormatStatsProvider statsProvider, InfoSource infoSource, AppHolder appHolder) {
        // Captured first so that factory is assigned last, after all handlers and collaborators
        // are in place.
        NetworkOrderSource.RequestFactory initialFactory = defaultFactory;
        this.pendingRequest = null;
        this.lock = new Object();
        this.errorChain = null;
        // Clears the pending request, then gives the manager's resultHandler a new empty error
        // chain along with the request's refresh flag.
        this.requestListener = new BaseAdRequest.Listener() {
            @Override
            public final void onCompleted(BaseAdRequest baseAdRequest) {
                NetworkOrderRequester.resetRequest(NetworkOrderRequester.this);
                AdErrorChain adErrorChain = new AdErrorChain();
                NetworkOrderRequester requester = NetworkOrderRequester.this;
                requester.errorChain = adErrorChain;
                NetworkOrderSource.Listener orderListener = requester.listener;
                boolean refresh = ((NetworkOrderRequest) baseAdRequest).refresh;
                ((AbstractNetworkMediationManager) orderListener).resultHandler.onRequestFinished(refresh, adErrorChain);
            }
        };
        // Clears errorChain and the pending request before caching and forwarding, so
        // requestNetworkOrder will accept a new request while the manager handles this order.
        this.callback = new NetworkOrderRequest.Callback() {
            @Override
            public final void onOrderReceived(NetworkOrder order) {
                NetworkOrderRequester requester = NetworkOrderRequester.this;
                requester.errorChain = null;
                requester.setPendingRequest((NetworkOrderRequest) null);
                NetworkOrderRequester current = NetworkOrderRequester.this;
                MediationState state = current.mediationState;
                PlacementLabel placement = current.placementKey;
                state.orderCache.put(placement, order);
                ((AbstractNetworkMediationManager) NetworkOrderRequester.this.listener).onNetworkOrderReceived(order);
            }
        };
        // The config is persisted before the mediation is notified. When the config asks for it, a
        // fixed notification is cancelled, and any exception from that is only logged.
        this.observer = new NetworkOrderRequest.Observer() {
            @Override
            public final void onConfigReceived(ServerConfig config) {
                NetworkOrderRequester.this.mediationState.configRecord.save(config);
                NetworkOrderRequester.this.configListener.onConfigUpdated(config);
                if (config.cancelNotification) {
                    try {
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(SdkContext.appContext);
                        // Notification id 286389 is cancelled with a null tag; the compat manager
                        // also pushes the cancel through the side channel on API 19 and below.
                        notificationManager.cancel(null, 286389);
                    } catch (Exception e) {
                        Object[] args = {e};
                        Logger.log(Logger.LogLevel.ERROR, "Exception while removing notification:", args);
                    }
                }
            }
        };
        // Example with maxAttempts 3 and attempts 0: the first two failures only raise attempts to
        // 1 and 2; the third makes it 3, and if the request is not a refresh the fallback below
        // runs. Refresh requests are counted but never trigger it.
        this.completionListener = new NetworkOrderRequest.Listener() {
            @Override
            public final void onFailed(NetworkOrderRequest request) {
                MediationState state = NetworkOrderRequester.this.mediationState;
                int attempts = state.attempts;
                Integer integer = 1;
                state.attempts = attempts + 1;
                boolean startFallback = !request.refresh.booleanValue() && state.attempts >= state.maxAttempts;
                if (startFallback) {
                    // Cancels the failed request, drops it and resets attempts to 0, so another
                    // full run of maxAttempts failures is needed before the next fallback.
                    NetworkOrderRequester.this.cancelRequest();
                    NetworkOrderRequester requester = NetworkOrderRequester.this;
                    MediationState currentState = requester.mediationState;
                    PlacementLabel placement = requester.placementKey;
                    NetworkOrderRequest.Observer configObserver = requester.observer;
                    NetworkOrderSource.Listener orderListener = requester.listener;
                    (new Object[1])[0] = currentState.maxAttempts;
                    // Config is taken from the provider first, then the saved record, then the
                    // built-in one below; only the last two are flagged as fallback and sent
                    // through the observer.
                    ServerConfig config = currentState.configProvider.getValue(false, false);
                    if (config == null) {
                        config = currentState.configRecord.load();
                        if (config == null) {
                            // built-in configuration used when none is available
                            config = new ServerConfig();
                            // The built-in settings hold exactly one network, keyed by name in
                            // clickObjects, which is the same name the default order below uses,
                            // so that entry survives the filter at the end. A JSON error leaves
                            // the config partly filled.
                            try {
                                JSONObject appLovinSettings = new JSONObject();
                                appLovinSettings.put("n", "AppLovin");
                                appLovinSettings.put("ucp", "sdk");
                                appLovinSettings.put("uat", new org.json.JSONArray());
                                appLovinSettings.put("nve", false);
                                appLovinSettings.put("to", 900);
                                appLovinSettings.put("oto", new JSONObject());
                                appLovinSettings.put("nnacl", new JSONObject());
                                appLovinSettings.put("bcp", true);
                                appLovinSettings.put("mnatl", 10);
                                appLovinSettings.put("mpvvi", 1.0);
                                appLovinSettings.put("k", "YOUR_APPLOVIN_SDK_KEY");
                                appLovinSettings.put("m", false);
                                config.clickObjects.put("AppLovin", appLovinSettings);
                                config.timestamp = System.currentTimeMillis();
                                config.configId = "00000000000=";
                                config.statusCode = 200;
                                config.networkLevel = 0;
                                config.placementLevel = 1;
                                config.formatLevel = 2;
                                config.globalLevel = 3;
                                config.adTypeCounts.put(AdFormat.INTERSTITIAL, 3);
                                // integer is the boxed 1 declared above.
                                config.adTypeCounts.put(AdFormat.BANNER, integer);
                                config.adTypeCounts.put(AdFormat.NATIVE, 3);
                                config.adTypeCounts.put(AdFormat.REWARDED, 3);
                                config.loadTimeoutMs = 7000L;
                                config.disabledNetworks = Collections.emptyList();
                                config.trackedEvents = Arrays.asList(new AdEvent[]{AdEvent.SHOW});
                                config.refreshIntervalMs = 60000L;
                                config.cacheTtlMs = 60000L;
                                config.retryDelayMs = 30000L;
                                config.configTtlMs = 300000L;
                                config.minShowIntervalMs = 1000L;
                                config.clickDelayMs = 1000L;
                                config.closeDelayMs = 3000L;
                                config.showTimeoutMs = 10000L;
                                config.capResetMs = -1L;
                                config.preloadEnabled = true;
                                config.autoRefreshEnabled = true;
                                config.testMode = true;
                                config.sessionLimitMs = -1L;
                                config.testMode = false;
                                config.debugEnabled = false;
                                config.minRequests = 1;
                                config.maxRequests = 3;
                                config.maxFailures = 3;
                                config.retryLevels = Arrays.asList(new Integer[]{integer, 4, 7});
                                config.maxCachedAds = 5;
                                config.blockedPlacements = new ArrayList<>();
                                config.blockedPackages = new ArrayList<>();
                                config.excludedNetworks = new ArrayList<>();
                                config.bannerDelayMs = 3000L;
                                config.connectTimeoutMs = 3000;
                                config.readTimeoutMs = 15000;
                                config.maxQueueSize = 10;
                                config.batchIntervalMs = 1000;
                                config.impressionDelayMs = 4000;
                                config.schemaVersion = 1;
                            } catch (JSONException | RuntimeException e) {
                            }
                        }
                        // The observer then runs the same save-and-notify path as for a server
                        // config, including the notification check.
                        config.fallback = true;
                        if (configObserver != null) {
                            configObserver.onConfigReceived(config);
                        }
                    }
                    // An order cached for this placement is reused; otherwise a new one is built
                    // with this state's request id and a single network entry.
                    NetworkOrder order = currentState.orderCache.get(placement);
                    if (order == null) {
                        order = new NetworkOrder();
                        order.requestId = currentState.requestId;
                        order.timeout = 300;
                        order.completed = false;
                        AppEntry fallbackEntry = new AppEntry("AppLovin");
                        fallbackEntry.addedAt = System.currentTimeMillis();
                        order.networks.add(fallbackEntry);
                    }
                    // Set on both the cached and the newly built order, so the fallback order is
                    // always marked to skip the cache and carries the current time.
                    order.skipCache = true;
                    order.createdAt = System.currentTimeMillis();
                    // Removes entries named "RTB" and any entry with no settings in the chosen
                    // config. For example, with settings only for Y, the order [RTB, X, Y] becomes
                    // [Y]. The iterator's remove keeps the traversal valid.
                    Iterator<AppEntry> it = order.networks.iterator();
                    while (it.hasNext()) {
                        AppEntry networkEntry = it.next();
                        if (("RTB".equals(networkEntry.name)) || config.clickObjects.get(networkEntry.name) == null) {
                            it.remove();
                        }
                    }
                    if (orderListener != null) {
                        AbstractNetworkMediationManager manager = (AbstractNetworkMediationManager) orderListener;
                        // The manager is not called directly; NextOrderTask carrying the filtered
                        // order is posted to TaskRunner under this name.
                        TaskRunner.post("AbstractNetworkMediationManager.onNextNetworkOrderReceived", new NextOrderTask(manager, order));
                    }
                }
            }
        };
        // listener and placementKey are not set here; they are public fields assigned by the
        // owner.
        this.adFormat = adFormat;
        this.configListener = mediation;
        this.infoSource = infoSource;
        this.appHolder = appHolder;
        this.mediationState = mediationState;
        this.formatStatsProvider = statsProvider;
        this.factory = initialFactory;
    }

    /**
     * Static helper used by requestListener to drop the finished request through
     * setPendingRequest.
     */
    public static void resetRequest(NetworkOrderRequester requester) {
        requester.setPendingRequest((NetworkOrderRequest) null);
    }

    /**
     * Clears callback, observer and listener on the request being replaced, so it no longer holds
     * this requester's handlers. The new request keeps the handlers wired in requestNetworkOrder.
     */
    public final void setPendingRequest(NetworkOrderRequest request) {
        NetworkOrderRequest previous = this.pendingRequest;
        if (previous != null) {
            previous.callback = null;
            previous.observer = null;
            previous.listener = null;
        }
        this.pendingRequest = request;
    }

    /**
     * Returns true after starting a new request, and false when a live one exists: non-null, not
     * cancelled and in a state below 4. A null, cancelled or higher-state request is replaced.
     */
    public final boolean requestNetworkOrder(boolean refresh, String tag, RequestCallback requestCallback) {
        synchronized (this.lock) {
            BaseAdRequest pending = this.pendingRequest;
            if (pending == null || pending.isCancelled() || pending.state >= 4) {
                new StringBuilder("Requesting server for next network order of type ").append(this.adFormat.key);
                // Besides cancelling the old request, this also resets mediationState.attempts to
                // 0 each time a request starts.
                cancelRequest();
                NetworkOrderSource.RequestFactory currentFactory = this.factory;
                NetworkOrderSource.RequestFactory requestFactory;
                try {
                    // A failure here surfaces as IllegalMonitorStateException, with the lock still
                    // released by the synchronized block.
                    requestFactory = currentFactory;
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                // The factory must return a new request each call, since its fields are
                // overwritten here and it is then started.
                NetworkOrderRequest request = requestFactory.create();
                request.adFormat = this.adFormat;
                request.placement = this.placementKey;
                request.appKey = this.appHolder.getAppKey();
                request.refresh = refresh;
                request.tag = tag;
                request.requestCallback = requestCallback;
                request.sourceInfo = this.infoSource.activityName;
                // Stats are looked up for this format each time, so every request carries the
                // current values.
                request.formatStats = this.formatStatsProvider.statsFor(this.adFormat);
                // All four handlers point back into this requester; requestListener is not cleared
                // by setPendingRequest.
                request.callback = this.callback;
                request.observer = this.observer;
                request.listener = this.completionListener;
                request.requestListener = this.requestListener;
                int i;
                // Interstitial requests get 10 retries and every other format gets 3; Math.max
                // keeps the value at 1 or more if these numbers change.
                switch (this.adFormat) {
                    case INTERSTITIAL:
                        i = 10;
                        break;
                    default:
                        i = 3;
                        break;
                }
                request.maxRetries = Math.max(1, i);
                request.start();
                // Recorded only after start(), so the pending request is always one that has been
                // started.
                setPendingRequest(request);
                return true;
            }
            new StringBuilder("Already requesting server for next network order of type ").append(this.adFormat.key).append(". Ignoring.");
        }
        return false;
    }

    /**
     * Used both under the lock, from requestNetworkOrder, and without it, from the failure
     * handler. Resetting attempts and errorChain here means a cancel starts the failure count and
     * error state over.
     */
    public final void cancelRequest() {
        BaseAdRequest pending = this.pendingRequest;
        if (pending != null) {
            pending.cancel();
        }
        this.mediationState.attempts = 0;
        setPendingRequest((NetworkOrderRequest) null);
        this.errorChain = null;
    }
}
