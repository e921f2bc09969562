package com.bribetra.sdk;

import static com.bribetra.sdk.SdkServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.banner.ad.model.config.AppEntry;
import ad.banner.show.LoadState;
import ad.banner.show.NetworkOrderLoader;
import app.ads.error.CappingError;
import app.ads.error.MissingAppKeyError;
import app.ads.network.InterstitialListener;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.model.request.MediationRequest;
import app.ads.sdk.show.NetworkOrderLoaderTimer;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BribeTraTest {
    @Rule
    public SdkServerRule sdk = new SdkServerRule();

    public final List<String> events = new ArrayList<>();

    /**
     * All tests share this listener, and events keeps the order of its calls.
     */
    public final InterstitialListener listener = recorder(events);

    /** An interstitial listener that notes in events what it hears. */
    static InterstitialListener recorder(final List<String> events) {
        return new InterstitialListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onAdShown() { events.add("shown"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onError(String message) { events.add("error " + message); }
        };
    }

    @Test
    public void theSdkStartsOnlyWithAnAppKey() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null key and a load before any key both throw. Once a key is set, a request starts by
        // itself.
        assertThrows(MissingAppKeyError.class, () -> BribeTra.setAppKey(activity, null));
        assertThrows(MissingAppKeyError.class, () -> BribeTra.loadInterstitial(activity));
        BribeTra.setAppKey(activity, "demo-app-key");
        await(() -> BribeTra.interstitial.currentRequest != null);
    }

    @Test
    public void aNetworkWithoutFillIsPassedForTheNextOne() throws Exception {
        BribeTra.setInterstitialListener(listener);
        BribeTra.setAppKey(Robolectric.buildActivity(Activity.class).setup().get(), "demo-app-key");
        await(() -> events.contains("loaded"));
        MediationRequest request = BribeTra.interstitial.currentRequest;
        List<AppEntry> networks = request.order.networks;
        // The first network in the served order has no fill and ends as NO_MORE_INVENTORY. The
        // second one loads.
        assertEquals(LoadState.NO_MORE_INVENTORY, request.loader.getSlot(networks.get(0)).getState());
        assertEquals(LoadState.LOADED, request.loader.getSlot(networks.get(1)).getState());
        assertTrue(BribeTra.isInterstitialReady());
    }

    @Test
    public void anEntryThatCannotStartIsPassedForTheNextOne() throws Exception {
        // neither the first AdMob entry (no unit) nor MoPub (no "ai") can start
        ServedNetwork served = new ServedNetwork(sdk, "{\"n\":\"MoPub\"}",
                "[{\"n\":\"AdMob\"},{\"n\":\"MoPub\"},{\"n\":\"AdMob\",\"aui\":\"demo-interstitial-unit\"}]");
        // The states follow the order of the entries. Only the third entry loads, and it is then
        // shown and closed.
        served.awaitStates(LoadState.ERROR, LoadState.ERROR, LoadState.LOADED);
        served.showAndClose(AdActivity.class);
    }

    /** Serves an interstitial order whose only entry is the Liar network and starts the SDK on it. */
    private MediationRequest requestFromLiar() throws Exception {
        // The Liar adapter is registered under the name the order uses. The first config entry is
        // copied with n set to "Liar", so that network has a config.
        ad.banner.show.NetworkRegistry.ADAPTERS.put("Liar", LiarNetwork.class.getName());
        org.json.JSONObject data = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(sdk.data.toPath()), "UTF-8"));
        org.json.JSONObject app = data.getJSONObject("apps").getJSONObject("demo-app-key");
        app.getJSONObject("config").getJSONArray("c").put(new org.json.JSONObject(app.getJSONObject("config")
                .getJSONArray("c").getJSONObject(0).toString()).put("n", "Liar"));
        app.getJSONObject("orders").getJSONObject("interstitial").put("n", new org.json.JSONArray("[{\"n\":\"Liar\"}]"));
        // Replacing "apps" in the server data makes the next request see the Liar-only order.
        sdk.server.data.put("apps", data.getJSONObject("apps"));

        BribeTra.setAppKey(Robolectric.buildActivity(Activity.class).setup().get(), "demo-app-key");
        await(() -> BribeTra.interstitial.currentRequest != null);
        return BribeTra.interstitial.currentRequest;
    }

    @Test
    public void aNetworkThatIsNotReadyWithinItsWindowIsReportedAsLiar() throws Exception {
        MediationRequest request = requestFromLiar();
        await(() -> !sdk.server.reports("report/liar_network").isEmpty());
        assertEquals("Liar", sdk.server.reports("report/liar_network").get(0).body.getString("n"));
        assertEquals(LoadState.LIAR, request.loader.getSlot(request.order.networks.get(0)).getState());
    }

    @Test
    public void aLoadCallbackWaitsWhileTheReadinessChecksAreWalked() throws Exception {
        MediationRequest request = requestFromLiar();
        NetworkOrderLoader loader = request.loader;
        // The callback runs on its own thread while the test holds the loader's monitor. Because
        // pendingTasks does not change within the 500 ms, the callback waits for that monitor. The
        // last join lets it finish once the lock is released.
        Thread callback = new Thread(loader.new LoadTask(loader, request.order.networks.get(0), null, true));
        // processPendingTasks holds the loader's lock while it walks the checks
        synchronized (loader) {
            int checks = loader.pendingTasks.size();
            callback.start();
            callback.join(500);
            assertEquals(checks, loader.pendingTasks.size());
        }
        callback.join();
    }

    @Test
    public void aTimerStoppedBeforeItsStartRanIsNotLeftTicking() {
        // stop() comes before the main looper runs anything start() posted. Idling afterwards must
        // not bring the timer back.
        NetworkOrderLoaderTimer timer = new NetworkOrderLoaderTimer(AdFormat.INTERSTITIAL, null);
        timer.start();
        timer.stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(timer.timer);
    }

    @Test
    public void aShownAdReportsItsEventsAndASecondShowIsCapped() throws Exception {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        BribeTra.setInterstitialListener(listener);
        BribeTra.setAppKey(host.get(), "demo-app-key");
        await(() -> BribeTra.isInterstitialReady());

        BribeTra.showInterstitial(host.get());
        // Robolectric does not launch the started activity, so it is built from the intent the
        // host sent.
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class,
                shadowOf(host.get()).getNextStartedActivity()).setup();
        ViewGroup screen = (ViewGroup) ad.get().findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) screen.getChildAt(0);
        // The ad root's first and second children are clicked in turn, and then the ad activity is
        // torn down.
        root.getChildAt(0).performClick();
        root.getChildAt(1).performClick();
        ad.pause().stop().destroy();
        await(() -> events.contains("closed") && !sdk.server.reports("click").isEmpty()
                && !sdk.server.reports("impression").isEmpty());
        // Only the first four events are fixed, since more events can follow the close.
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), events.subList(0, 4));
        assertEquals("AdMob", sdk.server.reports("impression").get(0).body.getString("n"));

        // A second show after the first one is refused with CappingError.
        assertThrows(CappingError.class, () -> BribeTra.showInterstitial(host.get()));
    }

    @Test
    public void theNextAdLoadsOnceTheShownOneIsClosed() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BribeTra.setAppKey(host, "demo-app-key");
        await(() -> BribeTra.isInterstitialReady());
        BribeTra.showInterstitial(host);
        // Showing takes the ready ad, so nothing is ready until the shown ad closes and the next
        // one loads.
        assertFalse(BribeTra.interstitial.isReady());
        ServedNetwork.next(AdActivity.class).pause().stop().destroy();
        await(() -> BribeTra.interstitial.isReady());
    }
}
