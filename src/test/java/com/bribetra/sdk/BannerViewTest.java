package com.bribetra.sdk;

import static com.bribetra.sdk.SdkServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ads.network.BannerAdSize;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {
    @Rule
    public SdkServerRule sdk = new SdkServerRule();

    public final List<String> events = new ArrayList<>();

    private BannerView startBanner() throws Exception {
        return startBanner(events, "demo-app-key");
    }

    /** A BannerView in an activity, loading a 320x50 banner for the app key; events gets what its listener hears. */
    static BannerView startBanner(List<String> events, String appKey) throws Exception {
        return startBanner(events, appKey, false);
    }

    /** loadFirst: the banner loads before it is placed in the activity's window, as an app's onCreate does it. */
    static BannerView startBanner(List<String> events, String appKey, boolean loadFirst) throws Exception {
        // setup() takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout content = new LinearLayout(activity);
        BannerView banner = new BannerView(activity);
        content.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // By default the content gets its window and a layout pass before load. loadFirst reverses
        // that order.
        if (!loadFirst) {
            activity.setContentView(content);
            ShadowLooper.idleMainLooper();
        }
        banner.addAdListener(new AdListener() {
            @Override public void onBannerShown(BannerView bannerView) { events.add("shown"); }
            @Override public void onShowError(BannerView bannerView, String errorCode) { events.add(errorCode); }
        });
        BribeTra.setAppKey(activity, appKey);
        banner.load(BannerAdSize.BANNER_320x50);
        if (loadFirst) {
            activity.setContentView(content);
        }
        return banner;
    }

    @Test
    public void aBannerIsShownAndRefreshedOnlyWhileViewable() throws Exception {
        BannerView banner = startBanner();
        await(() -> events.contains("shown"));
        assertTrue(banner.getChildAt(0) instanceof AdView);
        await(() -> !sdk.server.reports("impression").isEmpty());
        assertEquals("banner", sdk.server.reports("impression").get(0).body.getString("at"));

        banner.setVisibility(View.GONE);
        // While the banner is GONE, 61 s of looper time brings no new show, so no refresh runs.
        // The sleep lets callbacks from background threads reach the looper before the last idle.
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.size());

        banner.setVisibility(View.VISIBLE);
        // Once it is visible again, 31 s is past the 30 s refresh, which gives the second "shown".
        ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> events.size() == 2);
        assertEquals(List.of("shown", "shown"), events);
    }

    @Test
    public void aBannerLoadedBeforeItsViewIsPlacedIsShownAndReportedOnce() throws Exception {
        startBanner(events, "demo-app-key", true);
        await(() -> events.contains("shown"));
        Thread.sleep(300);
        // A second "shown" or impression here would mean the banner was shown at load and again
        // when it was placed.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(List.of("shown"), events);
        assertEquals(1, sdk.server.reports("impression").size());
    }

    @Test
    public void aBannerReportsItsTypeAndSizeWithItsImpressionAndClick() throws Exception {
        BannerView banner = startBanner();
        await(() -> events.contains("shown"));
        banner.getChildAt(0).performClick();
        await(() -> !sdk.server.reports("click").isEmpty() && !sdk.server.reports("impression").isEmpty());
        org.json.JSONObject click = sdk.server.reports("click").get(0).body;
        assertEquals("banner", click.getString("at"));
        assertEquals("320x50", click.getString("ast"));
        assertEquals("320x50", sdk.server.reports("impression").get(0).body.getString("ast"));
    }

    @Test
    public void theBannerOnScreenStaysAliveWhenItsOrderIsRefreshed() throws Exception {
        // The short ttl makes the order refresh soon. noFill then reaches the refreshed order
        // while the first ad is still on screen, and that ad must stay clickable.
        app().getJSONObject("config").put("ttl", 1000);
        BannerView banner = startBanner();
        await(() -> events.contains("shown"));
        noFill();
        await(() -> events.contains("NO_FILL"));
        assertEquals(1, banner.getChildCount());
        banner.getChildAt(0).performClick();
        await(() -> !sdk.server.reports("click").isEmpty());
    }

    @Test
    public void aClicksReloadReplacesTheRefreshTimers() throws Exception {
        BannerView banner = startBanner();
        await(() -> events.contains("shown"));
        // At 20 s into the first banner, the click reloads. 15 s more reaches 35 s, past the old
        // timer's 30 s but short of the new timer's 50 s.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        banner.getChildAt(0).performClick();
        await(() -> events.size() == 2);
        // the timer of the first banner would have refreshed 30 s after its show
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("shown", "shown"), events);
    }

    private JSONObject app() throws Exception {
        return sdk.server.data.getJSONObject("apps").getJSONObject("demo-app-key");
    }

    /** The banner order's only entry has no fill. */
    private void noFill() throws Exception {
        // The only entry has an empty "aui".
        app().getJSONObject("orders").getJSONObject("banner").put("n", new JSONArray("[{\"n\":\"AdMob\",\"aui\":\"\"}]"));
    }

    @Test
    public void aBannerOrderWithoutFillReportsNoFill() throws Exception {
        noFill();
        startBanner();
        await(() -> events.contains("NO_FILL"));
        assertEquals(List.of("NO_FILL"), events);
    }
}
