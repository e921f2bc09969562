package com.bribetra.sdk.chartboost;

import static com.bribetra.sdk.SdkServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ad.banner.show.AdErrorListener;
import ad.banner.show.LoadState;
import adscreen.AdScreenActivity;
import adapter.chartboost.ChartboostRewardedAd;
import app.ads.network.chartboost.SharedChartboostDelegate;
import app.ads.network.mediation.AdLoadError;

import android.app.Activity;
import android.content.Intent;

import com.bribetra.sdk.SdkServerRule;
import com.bribetra.sdk.ServedNetwork;
import com.chartboost.sdk.CBImpressionActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartboostTest {
    @Rule
    public SdkServerRule sdk = new SdkServerRule();

    public final List<String> heard = new ArrayList<>();

    /**
     * The shared delegate is static; clearing it keeps listeners from an earlier test out of this
     * one.
     */
    @Before
    public void freshDelegate() {
        SharedChartboostDelegate.instance = null;
    }

    @Test
    public void aLocationWithoutAdIsPassedAndTheNextOneShowsInChartboostActivity() throws Exception {
        // The entry with an empty location has no ad, and the next one loads.
        ServedNetwork chartboost = new ServedNetwork(sdk, "{\"n\":\"Chartboost\",\"k\":\"demo-cb-app\",\"s\":\"demo-cb-signature\"}",
                "[{\"n\":\"Chartboost\",\"l\":\"\"},{\"n\":\"Chartboost\",\"l\":\"demo-location\"}]");
        chartboost.awaitStates(LoadState.NO_MORE_INVENTORY, LoadState.LOADED);

        com.bribetra.sdk.BribeTra.showInterstitial(chartboost.host.get());
        // ChartboostActivity receives the location and credentials as extras and then starts
        // CBImpressionActivity.
        Intent extras = ServedNetwork.next(ChartboostActivity.class).get().getIntent();
        assertEquals("demo-location demo-cb-app demo-cb-signature interstitial", extras.getStringExtra("location") + " "
                + extras.getStringExtra("appId") + " " + extras.getStringExtra("appSignature") + " " + extras.getStringExtra("adType"));
        ServedNetwork.clickAndClose(CBImpressionActivity.class);
        await(() -> chartboost.events.contains("closed"));
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), chartboost.events.subList(0, 4));
    }

    /** Loads a rewarded video at the location through a rewarded ad whose listener tells heard. */
    private ChartboostRewardedAd loadRewardedVideo(String location, List<String> heard) throws Exception {
        // A copy of the first network's config with the Chartboost keys put in; the server's data
        // is left as it was.
        JSONObject settings = new JSONObject(sdk.server.data.getJSONObject("apps").getJSONObject("demo-app-key")
                .getJSONObject("config").getJSONArray("c").getJSONObject(0).toString()).put("k", "demo-cb-app").put("s", "demo-cb-signature");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChartboostMediationAdapter network = new ChartboostMediationAdapter();
        network.configure(activity, settings);
        ChartboostRewardedAd ad = new ChartboostRewardedAd(network);
        ad.setActivity(activity);
        ad.declareManifestEntries();
        ad.configure(new JSONObject().put("l", location));
        // One listener serves as the load callback (run), the error listener and the rewarded
        // listener.
        ad.setAdEventListener(new LoadListener(heard));
        ad.load();
        await(() -> heard.contains("loaded"));
        assertTrue(ad.isReady());
        return ad;
    }

    /** Loads a rewarded video at a location through a rewarded ad and shows it in ChartboostActivity. */
    private void showRewardedVideo() throws Exception {
        loadRewardedVideo("demo-rewarded", heard).show();
        assertEquals("rewarded", ServedNetwork.next(ChartboostActivity.class).get().getIntent().getStringExtra("adType"));
    }

    @Test
    public void aRewardedVideoLoadsShowsAndRewardsOnCompletion() throws Exception {
        showRewardedVideo();
        // Watching for VIDEO_MS earns the reward; 1000 ms less, as in the next test, earns none.
        ServedNetwork.clickAndClose(CBImpressionActivity.class, AdScreenActivity.VIDEO_MS);
        // Order matters: the reward is heard before "closed".
        assertEquals(List.of("loaded", "displayed demo-rewarded", "clicked demo-rewarded", "reward demo-rewarded 1", "closed"), heard);
    }

    @Test
    public void aRewardedVideoClosedBeforeItsEndPaysNoReward() throws Exception {
        showRewardedVideo();
        ServedNetwork.clickAndClose(CBImpressionActivity.class, AdScreenActivity.VIDEO_MS - 1000);
        assertEquals(List.of("loaded", "displayed demo-rewarded", "clicked demo-rewarded", "closed"), heard);
    }

    @Test
    public void aRewardedAdHearsOnlyTheVideoAtItsOwnLocation() throws Exception {
        List<String> other = new ArrayList<>();
        // A second ad loaded at another location shares the delegate but must hear only its own
        // load.
        loadRewardedVideo("other-rewarded", other);
        showRewardedVideo();
        ServedNetwork.clickAndClose(CBImpressionActivity.class, AdScreenActivity.VIDEO_MS);
        assertTrue(heard.contains("closed"));
        assertEquals(List.of("loaded"), other);
    }

    /**
     * Records each callback as text, with the location and the reward, so tests compare whole
     * lists.
     */
    public final class LoadListener implements SharedChartboostDelegate.RewardedListener, AdErrorListener, Runnable {
        public final List<String> heard;

        public LoadListener(List<String> heard) {
            this.heard = heard;
        }

        @Override public void run() { heard.add("loaded"); }
        @Override public void onError(AdLoadError error) { heard.add("error " + error.errorType); }
        @Override public void onDisplayed(String location) { heard.add("displayed " + location); }
        @Override public void onClicked(String location) { heard.add("clicked " + location); }
        @Override public void onRewarded(String location, int reward) { heard.add("reward " + location + " " + reward); }
        @Override public void onClosed() { heard.add("closed"); }
    }
}
