package com.bribetra.sdk;

import static com.bribetra.sdk.SdkServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ads.network.BannerSize2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout content = new LinearLayout(activity);
        BannerView banner = new BannerView(activity);
        content.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(content);
        ShadowLooper.idleMainLooper();
        banner.addAdListener(new AdListener() {
            @Override public void onBannerShown(BannerView bannerView) { events.add("shown"); }
            @Override public void onShowError(BannerView bannerView, String errorCode) { events.add(errorCode); }
        });
        BribeTra.setAppKey(activity, appKey);
        banner.load(BannerSize2.BANNER_320x50);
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
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.size());

        banner.setVisibility(View.VISIBLE);
        ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> events.size() == 2);
        assertEquals(List.of("shown", "shown"), events);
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
    public void aBannerOrderWithoutFillReportsNoFill() throws Exception {
        sdk.server.data.getJSONObject("apps").getJSONObject("demo-app-key").getJSONObject("orders")
                .getJSONObject("banner").put("n", new JSONArray("[{\"n\":\"AdMob\",\"aui\":\"\"}]"));
        startBanner();
        await(() -> events.contains("NO_FILL"));
        assertEquals(List.of("NO_FILL"), events);
    }
}
