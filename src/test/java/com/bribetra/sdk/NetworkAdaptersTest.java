package com.bribetra.sdk;

import static com.bribetra.sdk.SdkServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ad.banner.ad.model.config.AppEntry;
import ad.banner.show.AdErrorListener;
import ad.banner.show.LoadState;
import ad.banner.show.NetworkRegistry;
import app.ads.network.InterstitialListener;
import app.ads.network.BannerAdSize;
import app.ads.network.mediation.AdEventListener;
import app.ads.network.mediation.AdLoadError;
import app.ads.network.model.consent.ConsentStatus;
import app.ads.sdk.model.request.MediationRequest;
import app.ads.sdk.privacy.state.ConsentStore;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.AdListener;
import com.bribetra.sdk.ogury.OguryMediationAdapter;
import com.bribetra.sdk.vungle.VungleMediationAdapter;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubActivity;
import com.mopub.mobileads.MoPubView;
import com.unity3d.services.ads.adunit.AdUnitActivity;
import com.vungle.warren.Vungle;
import com.vungle.warren.ui.VungleActivity;

import io.presage.interstitial.ui.InterstitialActivity;
import ogury.interstitial.OguryInterstitialAdapter;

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

/** MoPub, Ogury, Unity Ads and Vungle (and networks without their credentials) through the SDK, from network orders that name them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkAdaptersTest {
    @Rule
    public SdkServerRule sdk = new SdkServerRule();

    public final List<String> events = new ArrayList<>();

    public final InterstitialListener listener = new InterstitialListener() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onAdShown() { events.add("shown"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onError(String message) { events.add("error " + message); }
    };

    /** Serves the network's settings: AdMob's common keys plus its own. */
    private void addNetwork(String network, String settings) throws Exception {
        // Keys from settings replace the copied ones; for example "{\"k\":\"\"}" blanks the copied
        // "k".
        JSONArray networks = app().getJSONObject("config").getJSONArray("c");
        // Copying by toString leaves the entry at index 0 unchanged, so later calls still copy the
        // original common keys.
        JSONObject own = new JSONObject(networks.getJSONObject(0).toString()).put("n", network);
        JSONObject extra = new JSONObject(settings);
        for (java.util.Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
            String key = keys.next();
            own.put(key, extra.get(key));
        }
        networks.put(own);
    }

    private void order(String format, String entries) throws Exception {
        // Replaces the whole order of the format, so only the given entries are tried.
        app().getJSONObject("orders").getJSONObject(format).put("n", new JSONArray(entries));
    }

    private JSONObject app() throws Exception {
        return sdk.server.data.getJSONObject("apps").getJSONObject("demo-app-key");
    }

    /** Starts the SDK from a new activity and waits for its interstitial to load; the activity. */
    private Activity startInterstitial() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BribeTra.setInterstitialListener(listener);
        BribeTra.setAppKey(host, "demo-app-key");
        await(() -> events.contains("loaded"));
        return host;
    }

    /** The first entry has no fill and the second loads; the loaded ad is shown on its screen, clicked and closed. */
    private void loadAfterNoFillAndShow(String network, String settings, String noFill, String fill,
            Class<? extends Activity> screen) throws Exception {
        addNetwork(network, settings);
        // The no-fill entry comes first, so the loader must get past it to the entry that fills.
        order("interstitial", "[" + noFill + "," + fill + "]");
        Activity host = startInterstitial();
        MediationRequest request = BribeTra.interstitial.currentRequest;
        List<AppEntry> entries = request.order.networks;
        assertEquals(LoadState.NO_MORE_INVENTORY, request.loader.getSlot(entries.get(0)).getState());
        assertEquals(LoadState.LOADED, request.loader.getSlot(entries.get(1)).getState());

        BribeTra.showInterstitial(host);
        ServedNetwork.clickAndClose(screen);
        await(() -> events.contains("closed") && !sdk.server.reports("impression").isEmpty());
        // The impression must be named after the tested network, not after the first served
        // network.
        assertEquals(network, sdk.server.reports("impression").get(0).body.getString("n"));
    }

    @Test
    public void moPubInterstitialLoadsAfterANoFillAndShows() throws Exception {
        loadAfterNoFillAndShow("MoPub", "{}", "{\"n\":\"MoPub\",\"ai\":\"\"}", "{\"n\":\"MoPub\",\"ai\":\"mopub-unit\"}",
                MoPubActivity.class);
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), events.subList(0, 4));
    }

    @Test
    public void oguryInterstitialLoadsAfterANoFillAndShows() throws Exception {
        loadAfterNoFillAndShow("Ogury", "{}", "{\"n\":\"Ogury\"}", "{\"n\":\"Ogury\",\"aui\":\"ogury-unit\"}",
                InterstitialActivity.class);
        // Ogury's list has no "clicked", so only three events are expected.
        assertEquals(List.of("loaded", "shown", "closed"), events.subList(0, 3));
    }

    @Test
    public void anOguryInterstitialLoadedAgainAfterItWasShownReportsItsErrorToTheLoad() throws Exception {
        // One object serves as both listener types, so the adapter can be handed it and every
        // error it reports is counted.
        class LoadErrors extends ArrayList<AdLoadError> implements AdEventListener, AdErrorListener {
            @Override public void onClosed() { }
            @Override public void onError(AdLoadError error) { add(error); }
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OguryMediationAdapter ogury = new OguryMediationAdapter();
        ogury.configure(host, app().getJSONObject("config").getJSONArray("c").getJSONObject(0));
        OguryInterstitialAdapter ad = (OguryInterstitialAdapter) ogury.createInterstitialAd(host);
        ad.configure(new JSONObject("{\"aui\":\"ogury-unit\"}"));
        ad.load();
        // Runs the work the load posted to the main looper, so the ad has loaded before it is
        // shown.
        ShadowLooper.idleMainLooper();
        ad.show();

        LoadErrors errors = new LoadErrors();
        // The listener is set only after the first load and show, so only errors from the second
        // load are counted.
        ad.setAdEventListener(errors);
        ad.load();
        // Exactly one error must reach the listener from this callback.
        ad.presageCallback.onAdError(3);
        assertEquals(1, errors.size());
    }

    @Test
    public void unityAdsInterstitialLoadsAfterANoFillAndShows() throws Exception {
        loadAfterNoFillAndShow("UnityAds", "{\"k\":\"unity-game\"}", "{\"n\":\"UnityAds\",\"ii\":\"\"}",
                "{\"n\":\"UnityAds\",\"ii\":\"unity-placement\"}", AdUnitActivity.class);
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), events.subList(0, 4));
    }

    @Test
    public void vungleInterstitialLoadsAfterANoFillAndShows() throws Exception {
        loadAfterNoFillAndShow("Vungle", "{\"k\":\"vungle-app\",\"m\":true}", "{\"n\":\"Vungle\",\"ii\":\"\"}",
                "{\"n\":\"Vungle\",\"ii\":\"vungle-placement\"}", VungleActivity.class);
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), events.subList(0, 4));
    }

    @Test
    public void networksStartedWithoutTheirCredentialsDoNotFill() throws Exception {
        addNetwork("UnityAds", "{\"k\":\"\"}");
        addNetwork("AdColony", "{\"k\":\"\"}");
        // Chartboost is given its app key but an empty "s", which is enough for it to have no
        // fill.
        addNetwork("Chartboost", "{\"k\":\"cb-app\",\"s\":\"\"}");
        addNetwork("Vungle", "{\"k\":\"\"}");
        order("interstitial", "[{\"n\":\"UnityAds\",\"ii\":\"unity-placement\"},{\"n\":\"AdColony\",\"z\":\"adcolony-zone\"},"
                + "{\"n\":\"Chartboost\",\"l\":\"cb-location\"},{\"n\":\"Vungle\",\"ii\":\"vungle-placement\"},"
                + "{\"n\":\"AdMob\",\"aui\":\"demo-interstitial-unit\"}]");
        BribeTra.setInterstitialListener(listener);
        BribeTra.setAppKey(Robolectric.buildActivity(Activity.class).setup().get(), "demo-app-key");
        await(() -> events.contains("loaded"));
        MediationRequest request = BribeTra.interstitial.currentRequest;
        // All four networks without credentials must end as no-fill; only the fifth entry, AdMob,
        // loads.
        for (AppEntry entry : request.order.networks.subList(0, 4)) {
            assertEquals(entry.name, LoadState.NO_MORE_INVENTORY, request.loader.getSlot(entry).getState());
        }
        assertEquals(LoadState.LOADED, request.loader.getSlot(request.order.networks.get(4)).getState());
    }

    @Test
    public void moPubBannerIsShownAfterANoFillAndReportsItsClick() throws Exception {
        addNetwork("MoPub", "{}");
        order("banner", "[{\"n\":\"MoPub\",\"ai\":\"\"},{\"n\":\"MoPub\",\"ai\":\"mopub-banner\"}]");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout content = new LinearLayout(activity);
        BannerView banner = new BannerView(activity);
        content.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(content);
        // Lets the work posted by setContentView run before the listener is added and the banner
        // loads.
        ShadowLooper.idleMainLooper();
        banner.addAdListener(new AdListener() {
            @Override public void onBannerShown(BannerView bannerView) { events.add("shown"); }
            @Override public void onShowError(BannerView bannerView, String errorCode) { events.add(errorCode); }
        });
        BribeTra.setAppKey(activity, "demo-app-key");
        banner.load(BannerAdSize.BANNER_320x50);
        await(() -> events.contains("shown"));
        // Exactly one "shown" and no error code: the first entry's no-fill must not reach
        // onShowError.
        assertEquals(List.of("shown"), events);

        banner.getChildAt(0).performClick();
        await(() -> !sdk.server.reports("click").isEmpty());
        assertTrue(banner.getChildAt(0) instanceof MoPubView);
        assertEquals("MoPub", sdk.server.reports("impression").get(0).body.getString("n"));
    }

    @Test
    public void aBannerEntryOfANetworkWithoutBannersIsNoFill() throws Exception {
        // Vungle has no banners here, so its banner entry must count as no-fill and the AdMob
        // entry is shown.
        addNetwork("Vungle", "{}");
        order("banner", "[{\"n\":\"Vungle\",\"ii\":\"vungle-banner\"},{\"n\":\"AdMob\",\"aui\":\"demo-banner-unit\"}]");
        BannerView banner = BannerViewTest.startBanner(events, "demo-app-key");
        await(() -> events.contains("shown"));
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void anEntryThatNeverStartedIsLeftAloneWhenTheAdBeforeItShows() throws Exception {
        addNetwork("MoPub", "{}");
        // AdMob comes first and fills, so the MoPub entry never starts; showing must not touch it,
        // and the impression is AdMob's.
        order("interstitial", "[{\"n\":\"AdMob\",\"aui\":\"demo-interstitial-unit\"},{\"n\":\"MoPub\",\"ai\":\"mopub-unit\"}]");
        Activity host = startInterstitial();
        BribeTra.showInterstitial(host);
        await(() -> !sdk.server.reports("impression").isEmpty());
        assertEquals("AdMob", sdk.server.reports("impression").get(0).body.getString("n"));
    }

    @Test
    public void theConsentAnswerReachesEachNetworkWithAHandler() throws Exception {
        // CONSENT_HANDLERS is static, so it is cleared to keep handlers from earlier tests out of
        // this one.
        NetworkRegistry.CONSENT_HANDLERS.clear();
        // The answer is stored before setAppKey creates any network.
        ConsentStore.getInstance().setConsent(ConsentStatus.ACCEPTED, "consent-1");
        addNetwork("MoPub", "{}");
        addNetwork("Vungle", "{}");
        order("interstitial", "[{\"n\":\"Vungle\",\"ii\":\"vungle-consent\"},{\"n\":\"MoPub\",\"ai\":\"mopub-unit\"}]");
        BribeTra.setInterstitialListener(listener);
        BribeTra.setAppKey(Robolectric.buildActivity(Activity.class).setup().get(), "demo-app-key");
        await(() -> events.contains("loaded"));
        // the answer given before the networks were created reaches them when the registry creates them
        assertTrue(MoPub.getPersonalInformationManager().canCollectPersonalInformation());
        assertEquals(Vungle.Consent.OPTED_IN, Vungle.getConsentStatus());

        // A later answer must reach the networks at once, without waiting for a new load.
        ConsentStore.getInstance().setConsent(ConsentStatus.DECLINED, "consent-2");
        assertFalse(MoPub.getPersonalInformationManager().canCollectPersonalInformation());
        VungleMediationAdapter vungle = (VungleMediationAdapter) BribeTra.interstitial.currentRequest.order.networks.get(0).adapter.network;
        assertEquals(ConsentStatus.DECLINED, vungle.placementManager.consentStatus);
        // ConsentStore is a shared singleton, so the answer is reset for the tests that follow.
        ConsentStore.getInstance().setConsent(ConsentStatus.UNKNOWN, null);
    }

    @Test
    public void theInterstitialsVungleAppliesTheAnswerGivenAfterABannerMadeASecondVungle() throws Exception {
        ConsentStore.getInstance().setConsent(ConsentStatus.ACCEPTED, "consent-1");
        addNetwork("Vungle", "{}");
        order("interstitial", "[{\"n\":\"Vungle\",\"ii\":\"vungle-declined\"}]");
        order("banner", "[{\"n\":\"Vungle\",\"ii\":\"vungle-banner\"}]");
        Activity host = startInterstitial();
        BannerView banner = BannerViewTest.startBanner(events, "demo-app-key");
        // Waits until the banner's loader has made its own Vungle, so two Vungle instances exist
        // before the answer changes.
        await(() -> banner.loader.networkDeactivator.adapters.containsKey("Vungle"));

        ConsentStore.getInstance().setConsent(ConsentStatus.DECLINED, "consent-2");
        BribeTra.showInterstitial(host);
        ServedNetwork.clickAndClose(VungleActivity.class);
        // the interstitial's next load hands Vungle the answer
        await(() -> events.contains("closed") && events.lastIndexOf("loaded") > events.indexOf("closed"));
        assertEquals(Vungle.Consent.OPTED_OUT, Vungle.getConsentStatus());
        ConsentStore.getInstance().setConsent(ConsentStatus.UNKNOWN, null);
    }
}
