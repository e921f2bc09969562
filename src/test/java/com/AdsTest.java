package com;

import static com.AppRule.await;
import static com.AppRule.dialog;
import static com.AppRule.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribetra.sdk.BribeTra;
import com.bribetra.sdk.ServedNetwork;
import com.google.android.gms.ads.AdActivity;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.ads.network.model.consent.ConsentStatus;
import app.ads.sdk.privacy.state.ConsentStore;
import app.consent.UserConsent;
import app.search.ReleasesFragment;
import app.services.store.document.DocumentStore;
import free.videotube.playtube.videoder.video.downloader.R;
import lib.adnetwork.BribeTraInterstitial;

/** Issue 8: releases, the app's banner, the consent prompt and the impression gates. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Without this measure and layout the list binds no rows, and findViewHolderForAdapterPosition
     * returns null for every tap.
     */
    RecyclerView releases() throws Exception {
        app.set("adsDisabled", "1").privacyAccepted().start();
        app.click(R.id.btnReleases);
        RecyclerView list = (RecyclerView) app.find(R.id.videos_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * The idle runs the work the click posts, so the next dialog or screen is up when this
     * returns.
     */
    void tap(RecyclerView list, int row) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.video_view).performClick();
        AppRule.idle();
    }

    /**
     * The stored value is read as a Long, the type the tests save. If the document has no
     * "impressions" entry, unboxing throws.
     */
    long impressions(String network) throws Exception {
        Object count = new DocumentStore(app.activity, "impressions/" + network).get().getResult().getData().get("impressions");
        return (Long) count;
    }

    @Test
    public void releasesListTheSettingsAndAnItemLeadsToTheRating() throws Exception {
        // This app key is unknown to the SDK's server, so no interstitial gets in the way. The two
        // OKs pass the last step and the finished dialog.
        app.set("ads", "bribetra").set("appKey", "unknown-key");
        ConsentStore.instance.setConsent(ConsentStatus.ACCEPTED, "given");
        RecyclerView list = releases();
        assertTrue(app.activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ReleasesFragment);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(AppRule.texts(list).contains("Mountain Run"));
        tap(list, 1);
        ok();
        ok();
        assertNotNull(DetailTest.find(dialog().getWindow().getDecorView(), RatingBar.class));
    }

    @Test
    public void aReleaseImageOfNoVideoOfTheSiteStaysEmpty() throws Exception {
        String thumbs = app.site.baseUrl() + "/thumbs/";
        // cat1.png is served by the site and zebra1.png is not.
        app.set("newReleasesJSON", "{\"en\": [{\"title\": \"Cats\", \"description\": \"A video.\", \"image\": \"" + thumbs + "cat1.png\"},"
                + " {\"title\": \"Zebras\", \"description\": \"No video.\", \"image\": \"" + thumbs + "zebra1.png\"}]}");
        RecyclerView list = releases();
        ImageView video = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_thumbnail);
        ImageView none = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video_thumbnail);
        await(() -> video.getDrawable() != null);
        // Gives the failing load time to finish, so the null below is not just a load still
        // running.
        Thread.sleep(300);
        AppRule.idle();
        assertNull(none.getDrawable());
    }

    @Test
    public void anAdmobInterstitialShownFromReleasesCountsItsImpressionAndAClickResets() throws Exception {
        // Starts at 4 so the shown interstitial makes it 5. The click inside the ad then resets it
        // to 0 and locks AdMob down.
        new DocumentStore(RuntimeEnvironment.getApplication(), "impressions/admob")
                .save(Collections.<String, Object>singletonMap("impressions", 4L));
        ConsentStore.instance.setConsent(ConsentStatus.ACCEPTED, "given");
        RecyclerView list = releases();
        tap(list, 0);
        ok();
        await(() -> impressions("admob") == 5);
        // The ad's intent is the activity the app started last. Running it as an activity gives
        // the ad a view to click.
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class,
                shadowOf(app.activity).getNextStartedActivity()).setup();
        ((ViewGroup) ((ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        ad.pause().stop().destroy();
        await(() -> impressions("admob") == 0);
        assertTrue(app.activity.getAdmobLockedDown());
    }

    @Test
    public void theLastStepWaitsOutTheSdksIntervalAndItsOkShowsTheNextAd() throws Exception {
        // Sets msi to 3000 in the demo app's config on the SDK's server before the app reads it.
        app.sdk.server.data.getJSONObject("apps").getJSONObject("demo-app-key").getJSONObject("config").put("msi", 3000);
        app.set("ads", "bribetra").set("ctLower", "1");
        ConsentStore.instance.setConsent(ConsentStatus.ACCEPTED, "given");
        RecyclerView list = releases();
        ReleasesFragment fragment = (ReleasesFragment) app.activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        await(() -> BribeTra.isInterstitialReady());
        tap(list, 0);
        // Closing the first ad lets the loading dialog wait out the interval. Only once it is gone
        // does the OK bring the next ad.
        ServedNetwork.next(AdActivity.class).pause().stop().destroy();
        await(() -> fragment.loadingDialog != null && !fragment.loadingDialog.isShowing());
        ok();
        ServedNetwork.next(AdActivity.class);
    }

    /** After the first ad of releases the next has no fill: the wait for it ends, and the last step's OK finishes. */
    void theAdAfterTheFirstFailsToLoad(boolean lastStepFirst) throws Exception {
        // A threshold of -1 turns the provider on even with a stored count of 0 (0 > -1).
        app.set("ads", "bribetra").set("bribetraThreshold", "-1");
        ConsentStore.instance.setConsent(ConsentStatus.ACCEPTED, "given");
        RecyclerView list = releases();
        ReleasesFragment fragment = (ReleasesFragment) app.activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        await(() -> BribeTra.isInterstitialReady() && app.activity.isProviderEnabled("bribetra"));
        // The interstitial order changes only after the first ad is ready. Only the ads after it
        // are served from the new order.
        app.sdk.server.data.getJSONObject("apps").getJSONObject("demo-app-key").getJSONObject("orders")
                .getJSONObject("interstitial").put("n", new JSONArray("[{\"n\":\"AdMob\",\"aui\":\"\"}]"));
        tap(list, 0);
        // When true, the last step's dialog is answered before the first ad shows.
        if (lastStepFirst) {
            ok();
        }
        ServedNetwork.next(AdActivity.class).pause().stop().destroy();
        // The wait for the failed ad must end on its own, with the loading dialog closed, before
        // the last step's OK.
        await(() -> fragment.loadingDialog != null && !fragment.loadingDialog.isShowing());
        ok();
        assertTrue(AppRule.texts(dialog().getWindow().getDecorView()).contains("This release is ready."));
    }

    @Test
    public void whenTheAdAfterTheStartButtonsFailsToLoadTheLastStepFollows() throws Exception {
        app.set("ctLower", "1");
        theAdAfterTheFirstFailsToLoad(false);
    }

    @Test
    public void whenTheAdAfterTheIncentiveFailsToLoadTheLastStepIsOfferedAgain() throws Exception {
        app.set("incEnabled", "1");
        theAdAfterTheFirstFailsToLoad(true);
    }

    @Test
    public void anIncentiveSwitchedOffRemotelyStaysOffWithAnAdReady() throws Exception {
        app.set("ads", "bribetra").set("bribetraThreshold", "-1");
        ConsentStore.instance.setConsent(ConsentStatus.ACCEPTED, "given");
        RecyclerView list = releases();
        await(() -> BribeTra.isInterstitialReady() && app.activity.isProviderEnabled("bribetra"));
        tap(list, 0);
        assertTrue(AppRule.texts(dialog().getWindow().getDecorView()).contains(app.activity.getString(R.string.process_laststep_dialog_text_safe)));
    }

    @Test
    public void withNoAdProviderTheLastStepsOkShowsTheFinishedDialog() throws Exception {
        app.set("ads", "none");
        ConsentStore.instance.setConsent(ConsentStatus.ACCEPTED, "given");
        tap(releases(), 0);
        ok();
        assertTrue(AppRule.texts(dialog().getWindow().getDecorView()).contains("This release is ready."));
    }

    @Test
    public void anEmptyReleasesSettingListsNone() throws Exception {
        // An empty setting gives an empty list, not a failure.
        app.set("newReleasesJSON", "");
        assertEquals(0, releases().getAdapter().getItemCount());
    }

    @Test
    public void theAdmobBannerShowsAtStartAndAClickGivesItsPlaceToTheSdksBanner() throws Exception {
        app.privacyAccepted().start();
        await(() -> "Test ad".equals(app.activity.adView.getText().toString()));
        assertTrue(app.activity.adView.isShown());
        app.activity.adView.performClick();
        AppRule.idle();
        assertEquals(View.GONE, app.activity.adView.getVisibility());
        assertEquals("bribetra", app.activity.getAlternateAds());
        await(() -> app.activity.bannerView.getChildCount() > 0);
        assertTrue(app.activity.bannerView.isShown());
    }

    @Test
    public void aBannerThatFailedToLoadLoadsAgain() throws Exception {
        // The first banner load fails. After a unit id is set, advancing the main looper by
        // BANNER_RELOAD_MILLIS fires the retry.
        app.set("bannerUnitId", "").privacyAccepted().start();
        assertEquals("", app.activity.adView.getText().toString());
        app.activity.adView.setAdUnitId("demo-banner-unit");
        ShadowLooper.idleMainLooper(MainActivity.BANNER_RELOAD_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals("Test ad", app.activity.adView.getText().toString());
    }

    @Test
    public void theConsentAnswerIsKeptAndTheNextReportCarriesIt() throws Exception {
        app.set("ads", "bribetra");
        releases();
        // Consent was never given in this test, so opening releases brings up the prompt.
        assertTrue(AppRule.texts(dialog().getWindow().getDecorView()).contains(app.activity.getString(R.string.consent_text)));
        ok();
        assertEquals(ConsentStatus.ACCEPTED, ConsentStore.instance.getConsent().config);
        String id = ConsentStore.instance.getConsent().placementId;
        int before = app.sdk.server.reports.size();
        await(() -> BribeTra.isInterstitialReady());
        BribeTraInterstitial.showInterstitial(app.activity);
        await(() -> app.sdk.server.reports.size() > before);
        // The first report after the answer must carry "c" as 1 and "cn" as the stored
        // placementId.
        assertEquals(1, app.sdk.server.reports.get(before).body.getInt("c"));
        assertEquals(id, app.sdk.server.reports.get(before).body.getString("cn"));
    }

    @Test
    public void aDeclinedConsentOutlivesARestart() throws Exception {
        releases();
        android.app.Dialog prompt = dialog();
        AppRule.press(android.content.DialogInterface.BUTTON_NEGATIVE);
        // Clears the consent state held in memory, as AppRule does before each test. Only the
        // stored answer survives into the second start.
        ConsentStore.instance.restored = false;
        ConsentStore.instance.consent.config = ConsentStatus.UNKNOWN;
        UserConsent.instance = null;
        app.start();
        app.click(R.id.btnReleases);
        // No new prompt: the declined one is still the latest dialog, and it is closed.
        assertTrue(prompt == org.robolectric.shadows.ShadowDialog.getLatestDialog() && !prompt.isShowing());
        assertEquals(ConsentStatus.DECLINED, ConsentStore.instance.getConsent().config);
    }

    @Test
    public void aNullActivityIsLoggedAsTheSdksError() {
        // A null activity is not thrown back to the caller. It shows up as the SDK's error in the
        // log.
        UserConsent.getInstance().ask(null);
        assertTrue(ShadowLog.getLogsForTag("BribeTra").stream().anyMatch(log -> log.msg.contains("ACTIVITY_PARAMETER_IS_NULL")));
    }

    @Test
    public void aStoredCountAboveTheThresholdTurnsItsProviderOn() throws Exception {
        new DocumentStore(RuntimeEnvironment.getApplication(), "impressions/admob")
                .save(Collections.<String, Object>singletonMap("impressions", 3L));
        new DocumentStore(RuntimeEnvironment.getApplication(), "impressions/bribetra")
                .save(Collections.<String, Object>singletonMap("impressions", 2L));
        app.set("admobThreshold", "2").set("bribetraThreshold", "2").start();
        assertTrue(app.activity.isProviderEnabled("admob"));
        assertFalse(app.activity.isProviderEnabled("bribetra"));
    }

    @Test
    public void aMissingDocumentCountsAsZero() throws Exception {
        // A missing document counts as 0. 0 > -1 turns AdMob on, and 0 > 0 leaves BribeTra off.
        app.set("admobThreshold", "-1").set("bribetraThreshold", "0").start();
        assertTrue(app.activity.isProviderEnabled("admob"));
        assertFalse(app.activity.isProviderEnabled("bribetra"));
    }
}
