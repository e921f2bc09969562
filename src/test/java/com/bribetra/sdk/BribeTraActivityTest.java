package com.bribetra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.banner.show.ConfigStore;
import ad.model.ActionKinds;
import ads.markup.MarkupType;
import ads.video.player.InterstitialWebFragment;
import ads.video.player.VideoAdFragment;
import app.ads.core.SdkContext;
import app.ads.network.markup.rtb.InterstitialResource;
import app.ads.sdk.core.cache.loader.CreativeCacheLoader;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.player.controller.ExoPlayer2PlayerController;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The RTB interstitial activity, started the way the RTB adapter starts it. */
@RunWith(RobolectricTestRunner.class)
public class BribeTraActivityTest {
    /**
     * These bytes are not a playable video. The tests check caching and reports only.
     */
    private static final byte[] VIDEO = "not really a video".getBytes(StandardCharsets.UTF_8);

    private Context context;
    private HttpServer server;
    private String baseUrl;
    /** Each request the server got: "METHOD /path body". */
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Both fields are static, so they are cleared here to drop state left by an earlier test.
        SdkContext.appContext = null;
        SdkContext.init(context);
        ConfigStore.current = null;
        ActionKinds.ServerConfig config = new ActionKinds.ServerConfig();
        // The close-button tests wait out this 3000 ms delay by idling 3100 ms.
        config.closeDelayMs = 3000L;
        ConfigStore.getInstance().update(config);

        // Port 0 lets the system pick a free port, and the real port is read back into baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // Each request is queued so that tests can poll the requests in order.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body);
            byte[] answer = exchange.getRequestURI().getPath().equals("/video.mp4") ? VIDEO : new byte[0];
            // A length of -1 tells HttpServer there is no body, whereas 0 would mean a chunked
            // body.
            exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The SDK's requests go to this local server while the property is set.
        System.setProperty("bribetra.sdk.baseUrl", baseUrl);
    }

    @After
    public void tearDown() {
        // Cleared so that a later test does not send requests to a stopped server.
        System.clearProperty("bribetra.sdk.baseUrl");
        server.stop(0);
    }

    private static InterstitialResource markup(String content, String extra) throws Exception {
        // The id and the 320x480 size are fixed. extra adds fields before "c", and quote() keeps
        // HTML or VAST quotes valid inside the JSON.
        return new InterstitialResource(new JSONObject("{\"i\":\"ad-1\",\"bua\":false,\"w\":\"\",\"ow\":320,\"oh\":480"
                + extra + ",\"c\":" + JSONObject.quote(content) + "}"));
    }

    private ActivityController<BribeTraActivity> show(InterstitialResource markup) {
        // The markup goes in as JSON text together with the format key, the same extras the
        // adapter passes.
        Intent intent = new Intent(context, BribeTraActivity.class)
                .putExtra("a", markup.toJson().toString())
                .putExtra("at", AdFormat.INTERSTITIAL.key);
        return Robolectric.buildActivity(BribeTraActivity.class, intent).setup();
    }

    private String vast(String mediaUrl) {
        return "<VAST version=\"3.0\"><Ad><InLine><Creatives><Creative><Linear><TrackingEvents>"
                + "<Tracking event=\"complete\">" + baseUrl + "complete</Tracking></TrackingEvents><MediaFiles>"
                + "<MediaFile width=\"1280\" height=\"720\" type=\"video/mp4\">" + mediaUrl + "</MediaFile>"
                + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
    }

    @Test
    public void mraidInterstitialLoadsItsMarkupAndClosesAfterTheDelay() throws Exception {
        BribeTraActivity activity = show(markup("<html><body>Hello MRAID</body></html>", "")).get();

        InterstitialWebFragment fragment = (InterstitialWebFragment) activity.fragment;
        String loaded = shadowOf(fragment.webViewController.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(loaded, loaded.contains("Hello MRAID"));
        View close = fragment.closeButton;
        assertFalse(close.isEnabled());

        // 3100 ms is just past the 3000 ms close delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(close.isEnabled());
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aResumedAdIsShownAgainAndRunsItsCloseDelayAgain() throws Exception {
        ActivityController<BribeTraActivity> controller = show(markup("<html><body>Hello MRAID</body></html>", ""));
        View close = controller.get().fragment.closeButton;
        // After pause and resume, the close delay runs again. The web view also gets onResume and
        // a setState("default") call.
        controller.pause().resume();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(close.isEnabled());
        WebView page = ((InterstitialWebFragment) controller.get().fragment).webViewController.webView;
        assertTrue(shadowOf(page).wasOnResumeCalled());
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("setState(\"default\")"));
    }

    @Test
    public void vastInterstitialPlaysItsCachedMediaAndReportsCompletion() throws Exception {
        InterstitialResource markup = markup(vast(baseUrl + "video.mp4"), ",\"cr\":[\"" + baseUrl + "endcard.png\"]");
        CreativeCacheLoader loader = markup.getMarkupType().loader;
        assertEquals(MarkupType.VAST, markup.getMarkupType());
        CountDownLatch cached = new CountDownLatch(1);
        loader.callback = new CreativeCacheLoader.CacheListener() {
            public void onStart() {
            }

            public void onComplete() {
                cached.countDown();
            }

            public void onError(Exception e) {
                throw new AssertionError(e);
            }
        };
        loader.preload(markup);
        assertTrue(cached.await(10, TimeUnit.SECONDS));
        // Preload fetches the media file and the "cr" endcard. Their order is not fixed, so the
        // requests are compared as sets.
        assertTrue(loader.allCached(markup));
        // one download after the other, then complete
        assertEquals(new HashSet<>(Arrays.asList("GET /video.mp4 ", "GET /endcard.png ")),
                new HashSet<>(Arrays.asList(requests.poll(), requests.poll())));

        BribeTraActivity activity = show(markup).get();
        VideoAdFragment fragment = (VideoAdFragment) activity.fragment;
        ExoPlayer2PlayerController player = (ExoPlayer2PlayerController) fragment.player;
        // The file scheme shows the player uses the cached copy and not the server URL.
        assertEquals("file", player.mediaUri.getScheme());
        assertFalse(fragment.closeButton.isEnabled());

        // Idling 31 s lets playback run to its end, which fires the complete tracker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("GET /complete ", requests.poll(10, TimeUnit.SECONDS));
        assertTrue(fragment.closeButton.isEnabled());
    }

    @Test
    public void playerFailureSendsThePlayerErrorReport() throws Exception {
        // The file does not exist, so the player fails while preparing, at position 0.
        String missing = "file:/missing/video.mp4";
        InterstitialResource markup = markup(vast(missing), ",\"r\":[{\"t\":\"M\",\"p\":true,\"ai\":\"ad-1\","
                + "\"n\":\"abc123\",\"u\":\"" + missing + "\",\"ps\":{\"w\":\"640\",\"h\":\"360\"}}]");

        BribeTraActivity activity = show(markup).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        String request = requests.poll(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request, request.startsWith("POST /report/player_error "));
        // The report's JSON body starts at the first '{' after the method and path.
        JSONObject report = new JSONObject(request.substring(request.indexOf('{')));
        assertEquals("ExoPlayer2", report.getString("pn"));
        assertEquals("preparing", report.getString("ps"));
        assertEquals(0, report.getLong("cp"));
        assertEquals(missing, report.getString("mu"));
        assertTrue(report.getString("m").contains("FileNotFoundException"));
        assertEquals("interstitial", report.getString("at"));
        // A player error enables the close button at once.
        assertTrue(activity.fragment.closeButton.isEnabled());
    }
}
