package com.bribetra.sdk;

import static com.bribetra.sdk.SdkServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.banner.show.LoadState;
import app.ads.network.InterstitialListener;
import app.ads.network.BannerAdSize;
import app.ads.network.mediation.AdAdapter;
import app.ads.network.mediation.state.ConsentHandler;
import app.ads.network.model.consent.ConsentStatus;
import app.ads.sdk.model.request.MediationRequest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aerserv.sdk.AerServBanner;
import com.aerserv.sdk.AerServSdk;
import com.amazon.device.ads.AdLayout;
import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Each mediated network loads and shows through the SDK from a network order naming it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class NetworksTest {
    /**
     * Each row gives the network, its settings, its order entry, the key holding its id, whether
     * it reports clicks, its banner view class, and a reader of the consent the network's SDK
     * holds.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> networks() {
        // A null reader means the network must have no consent handler.
        Callable<String> none = null;
        return Arrays.asList(new Object[][] {
                {"DoubleClick", "{'dff':true,'cdt':false}", "{'aui':'dc-unit'}", "aui", true, PublisherAdView.class, none},
                {"AppLovin", "{'k':'al-key','m':true}", "{'z':'al-zone'}", "k", true, AppLovinAdView.class,
                        (Callable<String>) () -> String.valueOf(AppLovinPrivacySettings.hasUserConsent)},
                {"Amazon", "{'k':'amazon-key'}", "{'fp':2}", "k", false, AdLayout.class, none},
                {"AppNext", "{'m':true}", "{'p':'an-placement'}", "p", true, BannerView.class,
                        (Callable<String>) () -> Appnext.params.get("consent")},
                {"AerServ", "{'k':'as-app'}", "{'p':'as-placement'}", "p", true, AerServBanner.class,
                        (Callable<String>) () -> String.valueOf(AerServSdk.gdprConsent)},
        });
    }

    @Rule
    public SdkServerRule sdk = new SdkServerRule();

    public final String network;
    public final JSONObject settings;
    public final JSONObject entry;
    public final String idKey;
    public final boolean reportsClicks;
    public final Class<?> bannerView;
    public final Callable<String> consent;
    public final List<String> events = new ArrayList<>();

    public NetworksTest(String network, String settings, String entry, String idKey, boolean reportsClicks,
            Class<?> bannerView, Callable<String> consent) throws Exception {
        this.network = network;
        // Rows are written with single quotes, which become double quotes here, so values in a row
        // cannot contain an apostrophe.
        this.settings = new JSONObject(settings.replace('\'', '"'));
        this.entry = new JSONObject(entry.replace('\'', '"')).put("n", network);
        this.idKey = idKey;
        this.reportsClicks = reportsClicks;
        this.bannerView = bannerView;
        this.consent = consent;
    }

    /** Serves the network's settings (on AdMob's shared ones) and an order of the format with these entries. */
    private void serve(String format, JSONObject... entries) throws Exception {
        JSONObject config = sdk.server.data.getJSONObject("apps").getJSONObject("demo-app-key").getJSONObject("config");
        // A copy of the first served network's settings, renamed, so the original entry stays as
        // it is.
        JSONObject shared = new JSONObject(config.getJSONArray("c").getJSONObject(0).toString()).put("n", network);
        for (java.util.Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
            String key = keys.next();
            shared.put(key, settings.get(key));
        }
        config.getJSONArray("c").put(shared);
        sdk.server.data.getJSONObject("apps").getJSONObject("demo-app-key").getJSONObject("orders")
                .getJSONObject(format).put("n", new JSONArray(Arrays.asList(entries)));
    }

    private ActivityController<Activity> start() throws Exception {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        BribeTra.setInterstitialListener(new InterstitialListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onAdShown() { events.add("shown"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onError(String message) { events.add("error " + message); }
        });
        BribeTra.setAppKey(host.get(), "demo-app-key");
        return host;
    }

    @Test
    public void anInterstitialLoadsAndShowsAndTheConsentAnswerReachesTheSdk() throws Exception {
        serve("interstitial", entry);
        ActivityController<Activity> host = start();
        await(() -> BribeTra.isInterstitialReady());

        BribeTra.showInterstitial(host.get());
        // Some networks start an AdActivity and others show a dialog; a null intent means the
        // dialog path is taken.
        Intent screen = shadowOf(host.get()).getNextStartedActivity();
        if (screen != null) {
            ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, screen).setup();
            ((ViewGroup) ((ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
            ad.pause().stop().destroy();
        } else {
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
            dialog.dismiss();
        }
        await(() -> events.contains("closed") && !sdk.server.reports("impression").isEmpty());
        // Networks marked as not reporting clicks must give no "clicked" event, so only three
        // events are checked for them.
        assertEquals(reportsClicks ? List.of("loaded", "shown", "clicked", "closed") : List.of("loaded", "shown", "closed"),
                events.subList(0, reportsClicks ? 4 : 3));
        assertEquals(network, sdk.server.reports("impression").get(0).body.getString("n"));

        ConsentHandler handler = BribeTra.interstitial.networkDeactivator.adapters.get(network).getConsentHandler();
        // A network has a consent handler exactly when its row gives a consent reader.
        assertEquals(consent != null, handler != null);
        if (handler != null) {
            handler.setConsent(host.get(), ConsentStatus.ACCEPTED);
            // The reader returns the SDK's stored value as text, so each answer must read back as
            // "true" or "false".
            assertEquals("true", consent.call());
            handler.setConsent(host.get(), ConsentStatus.DECLINED);
            assertEquals("false", consent.call());
        }
    }

    @Test
    public void aBannerLoadsAndShows() throws Exception {
        serve("banner", entry);
        Activity activity = start().get();
        LinearLayout content = new LinearLayout(activity);
        com.bribetra.sdk.BannerView banner = new com.bribetra.sdk.BannerView(activity);
        content.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(content);
        List<String> shown = new ArrayList<>();
        banner.addAdListener(new com.AdListener() {
            @Override public void onBannerShown(com.bribetra.sdk.BannerView bannerView) { shown.add("shown"); }
            @Override public void onShowError(com.bribetra.sdk.BannerView bannerView, String errorCode) { shown.add(errorCode); }
        });
        banner.load(BannerAdSize.BANNER_320x50);
        await(() -> !shown.isEmpty());
        assertEquals(List.of("shown"), shown);
        assertTrue(bannerView.isInstance(banner.getChildAt(0)));
    }

    @Test
    public void anInterstitialDestroyedAndLoadedAgainIsNotReadyUntilItsNewAdLoads() throws Exception {
        serve("interstitial", entry);
        start();
        await(() -> BribeTra.isInterstitialReady());
        AdAdapter ad = BribeTra.interstitial.currentRequest.order.networks.get(0).adapter.ad;
        // After destroy and a new load, isReady must be false at once and turn true only when the
        // new ad arrives.
        ad.destroy();
        ad.load();
        assertFalse(ad.isReady());
        await(() -> ad.isReady());
    }

    @Test
    public void aBannerLoadedAgainIsNotReadyUntilItsNewAdLoads() throws Exception {
        serve("banner", entry);
        com.bribetra.sdk.BannerView banner = BannerViewTest.startBanner(events, "demo-app-key");
        await(() -> events.contains("shown"));
        AdAdapter ad = banner.loader.currentRequest.order.networks.get(0).adapter.ad;
        // The banner is loaded again without being destroyed first, and must still not be ready
        // until the new ad loads.
        ad.load();
        assertFalse(ad.isReady());
        await(() -> ad.isReady());
    }

    @Test
    public void withoutItsIdTheNetworkHasNoFillAndTheWaterfallGoesOn() throws Exception {
        (settings.has(idKey) ? settings : entry).put(idKey, "");
        serve("interstitial", entry, new JSONObject("{\"n\":\"AdMob\",\"aui\":\"demo-interstitial-unit\"}"));
        start();
        await(() -> events.contains("loaded"));
        MediationRequest request = BribeTra.interstitial.currentRequest;
        // The blanked entry is first, so the AdMob entry after it must be the one that loads.
        assertEquals(network, request.order.networks.get(0).name);
        assertEquals(LoadState.NO_MORE_INVENTORY, request.loader.getSlot(request.order.networks.get(0)).getState());
        assertEquals(LoadState.LOADED, request.loader.getSlot(request.order.networks.get(1)).getState());
    }
}
