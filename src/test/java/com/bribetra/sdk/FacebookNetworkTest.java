package com.bribetra.sdk;

import static com.bribetra.sdk.SdkServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.facebook.ads.impl.cOzvSDuNvX9twsKiRBVGOVAgd.RGg4GtDf3W8Z9nu217OF0Wiqre.SENT;

import ad.banner.show.LoadState;
import app.ads.network.InterstitialListener;
import app.ads.sdk.model.request.MediationRequest;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.impl.interstitial.InterstitialLoader;
import com.facebook.ads.impl.adviews.ReportingOverlayView;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Facebook network through the SDK, from a network order that names it. */
@RunWith(RobolectricTestRunner.class)
public class FacebookNetworkTest {
    @Rule
    public SdkServerRule sdk = new SdkServerRule();

    public final List<String> events = new ArrayList<>();

    /**
     * Copies the first served network's settings under the name "Facebook", so Facebook gets the
     * same common keys, then names Facebook in both orders. The interstitial order starts with an
     * empty placement, so the waterfall must pass a no-fill before the "demo-placement" entry
     * loads.
     */
    @Before
    public void serveFacebook() throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(sdk.data.toPath()), "UTF-8"));
        JSONObject app = data.getJSONObject("apps").getJSONObject("demo-app-key");
        JSONArray networks = app.getJSONObject("config").getJSONArray("c");
        // Going through toString and a new parse gives a separate object; putting "n" on the
        // original would rename the first network instead of adding one.
        networks.put(new JSONObject(networks.getJSONObject(0).toString()).put("n", "Facebook"));
        app.getJSONObject("orders").getJSONObject("interstitial").put("n",
                new JSONArray("[{\"n\":\"Facebook\",\"p\":\"\"},{\"n\":\"Facebook\",\"p\":\"demo-placement\"}]"));
        app.getJSONObject("orders").getJSONObject("banner").put("n", new JSONArray("[{\"n\":\"Facebook\",\"p\":\"demo-banner\"}]"));
        // The edits were made on a copy parsed from the file, so they reach the served data only
        // through this put.
        sdk.server.data.put("apps", data.getJSONObject("apps"));
    }

    @Test
    public void theSdkLoadsAndShowsAFacebookInterstitial() throws Exception {
        // SENT is static and keeps events from earlier tests, so it is cleared first for the exact
        // list checked at the end to hold.
        SENT.clear();
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        BribeTra.setInterstitialListener(new InterstitialListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onAdShown() { events.add("shown"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onError(String message) { events.add("error " + message); }
        });
        BribeTra.setAppKey(host.get(), "demo-app-key");
        await(() -> BribeTra.isInterstitialReady());
        MediationRequest request = BribeTra.interstitial.currentRequest;
        // The empty-placement entry is first in the order and must end as no-fill even though a
        // Facebook ad became ready.
        assertEquals(LoadState.NO_MORE_INVENTORY, request.loader.getSlot(request.order.networks.get(0)).getState());

        // Clicking the content's first child clicks the ad's own view.
        ActivityController<AudienceNetworkActivity> ad = show(host.get());
        ((android.view.ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Tearing down the ad's activity is what closes the ad; the "closed" event is awaited
        // after it.
        ad.pause().stop().destroy();
        await(() -> events.contains("closed") && !sdk.server.reports("impression").isEmpty());
        // Only the first four events are checked, so events that come later do not fail the test.
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), events.subList(0, 4));
        assertEquals("Facebook", sdk.server.reports("impression").get(0).body.getString("n"));
        assertEquals(List.of("impression", "open_link", "close"), SENT.stream().map(e -> e.get("type")).collect(Collectors.toList()));
    }

    /**
     * Robolectric records the activity the SDK asked to start but does not launch it, so it is
     * built here from the recorded intent.
     */
    private static ActivityController<AudienceNetworkActivity> show(Activity host) throws Exception {
        BribeTra.showInterstitial(host);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(AudienceNetworkActivity.class, started).setup();
    }

    @Test
    public void theShownInterstitialsAdChoicesOpenTheReportFlowAndHidingSendsTheReport() throws Exception {
        SENT.clear();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BribeTra.setAppKey(host, "demo-app-key");
        await(() -> BribeTra.isInterstitialReady());
        AudienceNetworkActivity ad = show(host).get();

        ((InterstitialLoader.Screen) ad.view).info.cq2SaTlhcsNvh9dZaOzucW.performClick();
        ViewGroup content = ad.findViewById(android.R.id.content);
        // The reporting flow is added as the content's second child, above the ad view.
        ReportingOverlayView flow = (ReportingOverlayView) content.getChildAt(1);
        ((ViewGroup) flow.HERUYRAeGxIrhGiOWUK.getChildAt(0)).getChildAt(0).performClick();
        ViewGroup page = (ViewGroup) flow.HERUYRAeGxIrhGiOWUK.getChildAt(0);
        ((ViewGroup) page.getChildAt(page.getChildCount() - 1)).getChildAt(0).performClick();
        flow.HERUYRAeGxIrhGiOWUK.performClick();

        // Both events carry the second entry's placement as their token, because the
        // empty-placement entry had no fill.
        assertEquals(List.of("impression:demo-placement", "ad_reporting:demo-placement"),
                SENT.stream().map(e -> e.get("type") + ":" + e.get("token")).collect(Collectors.toList()));
        // The report's "flow" must include "hide_end".
        assertTrue(((Map<?, ?>) SENT.get(1).get("data")).get("flow").toString().contains("hide_end"));
    }

    @Test
    public void theSdkShowsAFacebookBannerAndCountsItsClick() throws Exception {
        // The banner order names only Facebook, so the first impression and the first click must
        // both be reported as Facebook's.
        BannerView banner = BannerViewTest.startBanner(events, "demo-app-key");
        await(() -> events.contains("shown") && !sdk.server.reports("impression").isEmpty());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals("Facebook", sdk.server.reports("impression").get(0).body.getString("n"));

        banner.getChildAt(0).performClick();
        await(() -> !sdk.server.reports("click").isEmpty());
        assertEquals("Facebook", sdk.server.reports("click").get(0).body.getString("n"));
    }
}
