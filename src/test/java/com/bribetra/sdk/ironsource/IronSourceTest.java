package com.bribetra.sdk.ironsource;

import static com.bribetra.sdk.SdkServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ad.banner.show.LoadState;
import app.ads.sdk.error.adapter.AdapterShowException;

import android.app.Activity;

import com.bribetra.sdk.BribeTra;
import com.bribetra.sdk.SdkServerRule;
import com.bribetra.sdk.ServedNetwork;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.sdk.controller.InterstitialActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IronSourceTest {
    @Rule
    public SdkServerRule sdk = new SdkServerRule();

    @Test
    public void anInstanceLoadsAfterANoFillAndShows() throws Exception {
        // the no-fill entry is released when the other is shown
        ServedNetwork ironSource = new ServedNetwork(sdk, "{\"n\":\"IronSource\",\"k\":\"demo-is-key\"}",
                "[{\"n\":\"IronSource\",\"i\":\"\"},{\"n\":\"IronSource\",\"i\":\"demo-instance\"}]");
        // The empty-instance entry gets no fill, and the next one loads.
        ironSource.awaitStates(LoadState.NO_MORE_INVENTORY, LoadState.LOADED);
        ironSource.showAndClose(InterstitialActivity.class);
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), ironSource.events.subList(0, 4));
    }

    @Test
    public void anAdShowsOverTheActivityOfItsShow() throws Exception {
        ServedNetwork ironSource = new ServedNetwork(sdk, "{\"n\":\"IronSource\",\"k\":\"demo-is-key\"}",
                "[{\"n\":\"IronSource\",\"i\":\"demo-instance\"}]");
        ironSource.awaitStates(LoadState.LOADED);
        // the activity the ad was loaded over is gone; another one shows it
        ironSource.host.get().finish();
        BribeTra.showInterstitial(Robolectric.buildActivity(Activity.class).setup().get());
        ServedNetwork.clickAndClose(InterstitialActivity.class);
        await(() -> ironSource.events.contains("closed"));
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), ironSource.events.subList(0, 4));
    }

    @Test
    public void anAdThatFailsToShowIsNotShownAndTheNextAdLoads() throws Exception {
        ServedNetwork ironSource = new ServedNetwork(sdk, "{\"n\":\"IronSource\",\"k\":\"demo-is-key\"}",
                "[{\"n\":\"IronSource\",\"i\":\"demo-instance\"},{\"n\":\"AdMob\",\"aui\":\"demo-interstitial-unit\"}]");
        ironSource.awaitStates(LoadState.LOADED, LoadState.WAITING);
        // no activity alive to show it over
        ironSource.host.get().finish();
        // With its host finished, the show throws instead of being heard as an error.
        AdapterShowException error = assertThrows(AdapterShowException.class,
                () -> BribeTra.showInterstitial(ironSource.host.get()));
        assertTrue(error.getMessage().contains("the activity is gone"));
        // A failed show deactivates IronSource for this interstitial.
        assertTrue(BribeTra.interstitial.networkDeactivator.deactivated.contains("IronSource"));
        // loaded; a show waits out the interval that the failed one started
        await(() -> BribeTra.interstitial.isReady());
        // The second entry, AdMob, is loaded in its place.
        assertEquals(LoadState.LOADED, ironSource.state(1));
        // No shown, closed or error is heard, and no impression is reported.
        assertEquals(List.of("loaded"), ironSource.events);
        assertTrue(sdk.server.reports("impression").isEmpty());
    }

    @Test
    public void anInstanceWithoutFillIsPassedForTheNextNetwork() throws Exception {
        ServedNetwork ironSource = new ServedNetwork(sdk, "{\"n\":\"IronSource\",\"k\":\"demo-is-key\"}",
                "[{\"n\":\"IronSource\",\"i\":\"\"},{\"n\":\"AdMob\",\"aui\":\"demo-interstitial-unit\"}]");
        // The empty instance is passed, and the next network loads.
        ironSource.awaitStates(LoadState.NO_MORE_INVENTORY, LoadState.LOADED);
    }

    @Test
    public void aLoadTheSdkLeavesUnansweredTimesOut() throws Exception {
        // Without an app key ironSource never starts; the SDK's network timeout (60 s) is longer
        ServedNetwork ironSource = new ServedNetwork(sdk, "{\"n\":\"IronSource\",\"k\":\"\",\"to\":60,\"oto\":{}}",
                "[{\"n\":\"IronSource\",\"i\":\"demo-instance\"}]");
        // The timeout counts from when the load starts, so the looper is idled only once the entry
        // is LOADING.
        await(() -> ironSource.state(0) == LoadState.LOADING);
        // 1 s short of LOAD_TIMEOUT_MS it is still loading; 2 s more takes it 1 s past, and it
        // fails.
        ShadowLooper.idleMainLooper(IronSourceObject.LOAD_TIMEOUT_MS - 1000, TimeUnit.MILLISECONDS);
        assertEquals(LoadState.LOADING, ironSource.state(0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(LoadState.ERROR, ironSource.state(0));
    }
}
