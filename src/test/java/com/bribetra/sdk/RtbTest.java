package com.bribetra.sdk;

import static com.bribetra.sdk.SdkServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.video.player.InterstitialWebFragment;
import ads.video.player.VideoAdFragment;
import app.ads.sdk.player.controller.ExoPlayer2PlayerController;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The SDK's own network: its ads come as markup in the served network order. */
@RunWith(RobolectricTestRunner.class)
public class RtbTest {
    @Rule
    public SdkServerRule sdk = new SdkServerRule();
    @Rule
    public TemporaryFolder files = new TemporaryFolder();

    public final List<String> events = new ArrayList<>();

    /** Loads and shows the served interstitial; the started BribeTraActivity. */
    private ActivityController<BribeTraActivity> showInterstitial() throws Exception {
        return Robolectric.buildActivity(BribeTraActivity.class, showInterstitialIntent()).setup();
    }

    /** Loads and shows the served interstitial; the intent that starts its BribeTraActivity. */
    private Intent showInterstitialIntent() throws Exception {
        // The host must be a set-up activity: the SDK starts the ad screen from it, and its shadow
        // is where the started intent is read.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BribeTra.setInterstitialListener(BribeTraTest.recorder(events));
        BribeTra.setAppKey(host, "rtb-app-key");
        // Loading runs on the main looper and the stub server, so readiness is only reached while
        // await idles the looper.
        await(() -> BribeTra.isInterstitialReady());
        BribeTra.showInterstitial(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // "shown" is heard before the ad's activity is built here, so it follows the show call
        // rather than the screen's creation.
        await(() -> events.contains("shown"));
        // Checks the whole list, so an error or any extra callback before the show fails here.
        assertEquals(List.of("loaded", "shown"), events);
        return intent;
    }

    /** Serves a VAST interstitial whose media is a local file; its served entry. */
    private JSONObject serveVast() throws Exception {
        // TemporaryFolder.newFile throws if the name already exists, so serveVast can run only
        // once per test.
        File video = files.newFile("video.mp4");
        // The bytes are not a playable video; the tests check only where the media URI points and
        // that completion is reported.
        Files.write(video.toPath(), "not really a video".getBytes("UTF-8"));
        // The complete tracking URL points at the stub server, so its hit can be read back through
        // reports("vast/complete").
        String vast = "<VAST version=\"3.0\"><Ad><InLine><Creatives><Creative><Linear><TrackingEvents>"
                + "<Tracking event=\"complete\">" + sdk.server.baseUrl() + "vast/complete</Tracking></TrackingEvents>"
                + "<MediaFiles><MediaFile width=\"1280\" height=\"720\" type=\"video/mp4\">" + video.toURI()
                + "</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
        // Edits the server's data in place and returns that same entry, so later edits to it still
        // change what is served; it must run before setAppKey starts the load.
        return sdk.server.data.getJSONObject("apps").getJSONObject("rtb-app-key").getJSONObject("orders")
                .getJSONObject("interstitial").getJSONArray("n").getJSONObject(0).put("c", vast);
    }

    @Test
    public void aBannerFromServedMarkupShowsAndReportsItsImpressionAndClick() throws Exception {
        BannerView banner = BannerViewTest.startBanner(events, "rtb-app-key");
        await(() -> events.contains("shown"));

        // Relies on the network's ad view being the banner's first child.
        app.ads.network.view.BannerView ad = (app.ads.network.view.BannerView) banner.getChildAt(0);
        assertTrue(shadowOf(ad).getLastLoadDataWithBaseURL().data.contains("RTB banner"));
        // Other impression reports may arrive; only the one carrying "i" belongs to this ad.
        await(() -> sdk.server.reports("impression").stream().anyMatch(r -> r.body.has("i")));
        JSONObject impression = sdk.server.reports("impression").stream().filter(r -> r.body.has("i")).findFirst().get().body;
        assertEquals("rtb-banner-1", impression.getString("i"));
        assertEquals("320x50", impression.getString("ast"));

        // Calling the WebViewClient directly stands for a tap on a link in the markup; the click
        // report and the ACTION_VIEW intent both follow from it.
        ad.getWebViewClient().shouldOverrideUrlLoading(ad, "https://example.com/");
        await(() -> sdk.server.reports("click").stream().anyMatch(r -> r.body.optString("i").equals("rtb-banner-1")));
        assertEquals(Intent.ACTION_VIEW, shadowOf((Activity) banner.getContext()).getNextStartedActivity().getAction());
    }

    @Test
    public void anMraidInterstitialLoadsItsMarkupAndClosesAfterTheServedDelay() throws Exception {
        ActivityController<BribeTraActivity> ad = showInterstitial();
        InterstitialWebFragment fragment = (InterstitialWebFragment) ad.get().fragment;
        String loaded = shadowOf(fragment.webViewController.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(loaded, loaded.contains("RTB interstitial"));
        // The 3100 ms idle must outlast the served close delay; otherwise the button is still
        // disabled at the next assert.
        assertFalse(fragment.closeButton.isEnabled());
        ShadowLooper.idleMainLooper(3100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(fragment.closeButton.isEnabled());
        fragment.closeButton.performClick();
        // "closed" is awaited only after the whole teardown; the click alone is not what the test
        // waits on.
        ad.pause().stop().destroy();
        await(() -> events.contains("closed"));
    }

    @Test
    public void aVastInterstitialPlaysItsPrecachedMediaAndReportsCompletion() throws Exception {
        serveVast();
        VideoAdFragment fragment = (VideoAdFragment) showInterstitial().get().fragment;
        ExoPlayer2PlayerController player = (ExoPlayer2PlayerController) fragment.player;
        // Precaching puts the media under the app's files directory, so the player must point
        // there and not at the temporary file.
        assertTrue(player.mediaUri.getPath().startsWith(RuntimeEnvironment.getApplication().getFilesDir().getPath()));
        // 31 s of main-looper time is what playback gets to reach completion before the report is
        // awaited.
        ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> !sdk.server.reports("vast/complete").isEmpty());
    }

    @Test
    public void aVastInterstitialIsHeardClosedAfterTheOtherVastEntryIsReleased() throws Exception {
        // The broken entry is a copy of this one with its own "i", placed first in the order.
        JSONObject vast = serveVast();
        // an entry before it whose VAST has no media file fails to load; showing the other releases it
        JSONObject broken = new JSONObject(vast.toString()).put("i", "rtb-broken").put("c", "<VAST version=\"3.0\"></VAST>");
        sdk.server.data.getJSONObject("apps").getJSONObject("rtb-app-key").getJSONObject("orders")
                .getJSONObject("interstitial").put("n", new JSONArray(List.of(broken, vast)));
        ActivityController<BribeTraActivity> ad = showInterstitial();
        // Finishing and destroying the activity, with no close button pressed, must still be heard
        // as "closed".
        ad.get().finish();
        ad.pause().stop().destroy();
        await(() -> events.contains("closed"));
    }

    @Test
    public void aDisplayFailureIsHeardByTheAdapterThatShowedTheAd() throws Exception {
        JSONObject vast = serveVast();
        // its media file has no size, so the activity cannot lay it out
        vast.put("c", vast.getString("c").replace(" width=\"1280\" height=\"720\"", ""));
        // Built without setup, so the later show's callback can be set after the intent exists but
        // before onCreate.
        ActivityController<BribeTraActivity> ad = Robolectric.buildActivity(BribeTraActivity.class, showInterstitialIntent());
        // a later show sets its own adapter's callback before this activity is created
        BribeTraActivity.pendingCallback = () -> events.add("later ad's failure");
        // setup creates the activity; with no media size it cannot lay out and finishes at once.
        ad.setup();
        assertTrue(ad.get().isFinishing());
        await(() -> events.contains("closed"));
        // The failure goes to the adapter that showed this ad, never to the callback set
        // afterwards.
        assertFalse(events.contains("later ad's failure"));
    }
}
