package com.bribetra.sdk;

import static com.bribetra.sdk.SdkServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ad.banner.show.LoadState;
import app.ads.network.InterstitialListener;
import app.ads.sdk.model.request.MediationRequest;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A network served to the SDK for a test: its settings join the config and the interstitial order
 * names it; the SDK is started, and a shown ad's screen is clicked and closed.
 */
public final class ServedNetwork {
    public final List<String> events = new ArrayList<>();
    /**
     * Built and resumed at construction, before the app key is set over it.
     */
    public final ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
    public MediationRequest request;

    /**
     * The rule's before() must already have run, since the server's data is edited here.
     */
    public ServedNetwork(SdkServerRule sdk, String settings, String order) throws Exception {
        JSONObject app = sdk.server.data.getJSONObject("apps").getJSONObject("demo-app-key");
        JSONArray networks = app.getJSONObject("config").getJSONArray("c");
        // A copy of the first network entry serves as a template, so the entry itself stays
        // unchanged.
        JSONObject network = new JSONObject(networks.getJSONObject(0).toString());
        JSONObject own = new JSONObject(settings);
        // Keys from settings replace those of the template.
        for (Iterator<String> keys = own.keys(); keys.hasNext(); ) {
            String key = keys.next();
            network.put(key, own.get(key));
        }
        // Appended, so the original network stays first in the list.
        networks.put(network);
        // The whole interstitial order is replaced by the given one.
        app.getJSONObject("orders").getJSONObject("interstitial").put("n", new JSONArray(order));
        BribeTra.setInterstitialListener(new InterstitialListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onAdShown() { events.add("shown"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onError(String message) { events.add("error " + message); }
        });
        BribeTra.setAppKey(host.get(), "demo-app-key");
        // currentRequest exists only once the config has been fetched; it is kept here because a
        // later load may replace it.
        await(() -> BribeTra.interstitial.currentRequest != null);
        request = BribeTra.interstitial.currentRequest;
    }

    /**
     * The load state of the order's entry at this index.
     */
    public LoadState state(int entry) {
        return request.loader.getSlot(request.order.networks.get(entry)).getState();
    }

    public void awaitStates(LoadState... states) throws Exception {
        // Only the first "loaded" is awaited, so every entry asserted must have settled by then.
        await(() -> events.contains("loaded"));
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], state(i));
        }
    }

    /** The next screen started: built, its ad clicked, then closed. */
    public static <A extends Activity> A clickAndClose(Class<A> screen) {
        return clickAndClose(screen, 0);
    }

    /** The next screen started: built, its ad clicked and watched for watchMs, then closed. */
    public static <A extends Activity> A clickAndClose(Class<A> screen, long watchMs) {
        ActivityController<A> ad = next(screen);
        // Assumes the screen's first content child holds the ad view at 0 and the close control at
        // 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        // With watchMs 0, only work already due is run.
        ShadowLooper.idleMainLooper(watchMs, TimeUnit.MILLISECONDS);
        root.getChildAt(1).performClick();
        // The "closed" callback is awaited only after this teardown.
        ad.pause().stop().destroy();
        return ad.get();
    }

    public static <A extends Activity> ActivityController<A> next(Class<A> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails here with the class name when the SDK starts a screen other than the one expected;
        // the intent is taken off the queue either way.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    public void showAndClose(Class<? extends Activity> screen) throws Exception {
        BribeTra.showInterstitial(host.get());
        clickAndClose(screen);
        await(() -> events.contains("closed"));
    }
}
