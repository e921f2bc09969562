package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.os.Looper;

import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.RewardedVideoLoader;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG._UX6MPcZKbE4D;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.RewardedVideoAdapter;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.PCGaoKwLEYoSZIJ49Vks6wG;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.yOFIhBOA4YvzFJ9j;
import com.facebook.ads.impl.adviews.UnggO9Dfc2kadwM;
import com.facebook.ads.impl.adviews.WebAdContainerView;
import com.facebook.ads.impl.adviews.EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK;

import com.bribetra.sdk.SdkServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Every listener call is recorded in order in events, so each test asserts the exact sequence of
 * events.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
    /**
     * The rule's server base URL gives the reward endpoint in the reward test. Its await is used
     * there to wait for the reward event.
     */
    @Rule
    public final SdkServerRule sdk = new SdkServerRule();

    private final List<String> events = new ArrayList<>();
    /**
     * This field is set only by the load-success callback. load() polls until it is non-null.
     */
    private RewardedVideoAdapter loaded;

    /**
     * Writes the name's bytes to a new temp file and returns its file: URI, so every asset the
     * loader fetches is local.
     */
    private String asset(String name) throws Exception {
        File file = File.createTempFile(name, ".bin");
        Files.write(file.toPath(), name.getBytes());
        return file.toURI().toString();
    }

    /**
     * This object is shared by load() and play(), so orientation set after loading still reaches
     * the view built in play().
     */
    private final yOFIhBOA4YvzFJ9j data = new yOFIhBOA4YvzFJ9j();

    /** Loads the rewarded video for the listener that records its events. */
    private RewardedVideoLoader load(Activity activity, RewardedVideoAd ad) throws Exception {
        data.EXAPstx7dZ6OG1WvXGwIskyrk = "token";
        data.GdkSkJzO81F8.mC2aBa23KjupeHjlBuTqvzeyf = asset("icon");
        data.Hjl5Psrix5NVj.FwmIziMH0aaGK5UQmsh1bn = asset("video");
        data.Hjl5Psrix5NVj.WzgcZWLSpR = asset("poster");
        data.cq2SaTlhcsNvh9dZaOzucW.urls.add(asset("endcard"));
        RewardedVideoLoader loader = new RewardedVideoLoader();

        loader.load(activity, new _UX6MPcZKbE4D(ad), data, false);
        // Polls up to 250 × 20 ms = 5 s and idles the main looper each time so posted callbacks
        // run. If loading never succeeds, loaded stays null and the assertions fail.
        for (int i = 0; i < 250 && loaded == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return loader;
    }

    private RewardedVideoAd recordingAd() {
        return new RewardedVideoAd(new RewardedVideoAd.Listener() {
            // This one-argument overload is load success: it stores the adapter and records no
            // event.
            public void Wpcsr5rwW4ci79kv(RewardedVideoAdapter adapter) { loaded = adapter; }
            public void Wpcsr5rwW4ci79kv(RewardedVideoAdapter adapter, YFYwrfVGjpRChMz error) { events.add("error"); }
            public void GdkSkJzO81F8() { events.add("complete"); }
            public void Wpcsr5rwW4ci79kv() { events.add("click"); }
            public void FwmIziMH0aaGK5UQmsh1bn() { events.add("impression"); }
            public void WzgcZWLSpR() { events.add("closed"); }
            public void Q7XFnivB0D7BKaiGWV9CJy0YZNN() { events.add("reward failed"); }
            public void uHun6sn7NkZfKSHsaNwT() { events.add("reward"); }
            public void Hjl5Psrix5NVj() { events.add("destroyed"); }
        });
    }

    @Test
    public void loadsWithAssetsPrecachedAndTurnsBroadcastsIntoListenerEvents() throws Exception {
        Activity activity = Robolectric.buildActivity(AudienceNetworkActivity.class).setup().get();
        RewardedVideoAd ad = recordingAd();
        RewardedVideoLoader loader = load(activity, ad);

        assertSame(loader, loaded);
        assertSame(loader, ad.Q7XFnivB0D7BKaiGWV9CJy0YZNN);
        // asset() already returns file: URIs, so the inequality is what shows that a separate
        // cached copy is played, not the source URI.
        String played = data.Hjl5Psrix5NVj.cq2SaTlhcsNvh9dZaOzucW;
        assertTrue(played, played.startsWith("file:") && !played.equals(data.Hjl5Psrix5NVj.FwmIziMH0aaGK5UQmsh1bn));
        assertTrue(new File(java.net.URI.create(played)).exists());

        // Only this listener is bound to the loader's placement. The click sent for "another
        // placement" must not reach the ad, so just one click is expected.
        AudienceNetworkActivity.Listener activityListener = new AudienceNetworkActivity.Listener(activity, loader.kqQW8JzQ7xED2KA);
        new AudienceNetworkActivity.Listener(activity, "another placement")
                .a(EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARDED_VIDEO_AD_CLICK.FwmIziMH0aaGK5UQmsh1bn);
        // REWARD_SERVER_SUCCESS is expected to reach the listener as "reward".
        for (EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK event : new EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK[]{
                EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARDED_VIDEO_IMPRESSION,
                EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARDED_VIDEO_AD_CLICK,
                EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARDED_VIDEO_COMPLETE,
                EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARD_SERVER_SUCCESS,
                EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARDED_VIDEO_CLOSED}) {
            activityListener.a(event.FwmIziMH0aaGK5UQmsh1bn);
        }
        // Lets the events posted to the main looper reach the listener before the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("impression", "click", "complete", "reward", "closed"), events);
    }

    /** Loads the rewarded video and plays it, in landscape, in AudienceNetworkActivity. */
    private ActivityController<AudienceNetworkActivity> play() throws Exception {
        // Orientation is set on the shared data after loading and before the activity is built,
        // because the factory in next reads that data when the activity creates its view.
        RewardedVideoLoader loader = load(Robolectric.buildActivity(Activity.class).setup().get(), recordingAd());
        data.Hjl5Psrix5NVj.Hjl5Psrix5NVj = new PCGaoKwLEYoSZIJ49Vks6wG();
        data.Hjl5Psrix5NVj.Hjl5Psrix5NVj.Hjl5Psrix5NVj = PCGaoKwLEYoSZIJ49Vks6wG.Orientation.LANDSCAPE;
        AudienceNetworkActivity.next = activity -> new UnggO9Dfc2kadwM(activity,
                com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv(activity), null, data);
        // The placementId extra ties the activity to the loaded ad.
        return Robolectric.buildActivity(AudienceNetworkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudienceNetworkActivity.class)
                        .putExtra("placementId", loader.kqQW8JzQ7xED2KA)).setup();
    }

    @Test
    public void playsInItsActivityAndEndsItWhenDone() throws Exception {
        ActivityController<AudienceNetworkActivity> screen = play();
        UnggO9Dfc2kadwM video = (UnggO9Dfc2kadwM) screen.get().view;
        assertSame(video, ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.get().getRequestedOrientation());

        // No reward URL is set and the activity is not destroyed here, so the expected events hold
        // neither reward nor closed.
        video.b();
        video.c();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().isFinishing());
        assertEquals(List.of("impression", "complete"), events);
    }

    @Test
    public void aVideoWatchedToItsEndAndClosedIsCompleteRewardedAndClosed() throws Exception {
        // This is set before play() so the data the ad loads with carries the reward endpoint.
        data.cq2SaTlhcsNvh9dZaOzucW.TD6grT2cw3tqxeMm = sdk.server.baseUrl() + "reward";
        ActivityController<AudienceNetworkActivity> screen = play();
        UnggO9Dfc2kadwM video = (UnggO9Dfc2kadwM) screen.get().view;

        // Robolectric runs no script: the test does what the ad's page does when its video has played
        ((WebAdContainerView.Page) shadowOf(video.HERUYRAeGxIrhGiOWUK.getAdWebView())
                .getJavascriptInterface(WebAdContainerView.PAGE)).ended();
        // The reward comes back asynchronously. Closing before it arrives would put "closed" ahead
        // of "reward".
        SdkServerRule.await(() -> events.contains("reward"));
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("impression", "complete", "reward", "closed", "destroyed"), events);
    }

    @Test
    public void aRecreatedActivityClosesOnlyWhenItFinishes() throws Exception {
        // Recreating destroys the first activity instance. That destroy must not report closed, so
        // only the impression is expected.
        ActivityController<AudienceNetworkActivity> screen = play().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("impression"), events);

        // finish() marks the activity as finishing, so the following destroy counts as closing the
        // ad.
        screen.get().finish();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("impression", "closed", "destroyed"), events);
    }
}
