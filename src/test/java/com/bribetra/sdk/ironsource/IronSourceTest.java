package com.bribetra.sdk.ironsource;

import static com.bribetra.sdk.SdkServerRule.await;
import static org.junit.Assert.assertEquals;

import ad.banner.show.LoadState;

import com.bribetra.sdk.SdkServerRule;
import com.bribetra.sdk.ServedNetwork;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.sdk.controller.InterstitialActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IronSourceTest {
    @Rule
    public SdkServerRule sdk = new SdkServerRule();

    @Test
    public void anInstanceLoadsAndShows() throws Exception {
        ServedNetwork ironSource = new ServedNetwork(sdk, "{\"n\":\"IronSource\",\"k\":\"demo-is-key\"}",
                "[{\"n\":\"IronSource\",\"i\":\"demo-instance\"}]");
        ironSource.awaitStates(LoadState.LOADED);
        ironSource.showAndClose(InterstitialActivity.class);
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), ironSource.events.subList(0, 4));
    }

    @Test
    public void anInstanceWithoutFillIsPassedForTheNextNetwork() throws Exception {
        ServedNetwork ironSource = new ServedNetwork(sdk, "{\"n\":\"IronSource\",\"k\":\"demo-is-key\"}",
                "[{\"n\":\"IronSource\",\"i\":\"\"},{\"n\":\"AdMob\",\"aui\":\"demo-interstitial-unit\"}]");
        ironSource.awaitStates(LoadState.NO_MORE_INVENTORY, LoadState.LOADED);
    }

    @Test
    public void aLoadTheSdkLeavesUnansweredTimesOut() throws Exception {
        // Without an app key ironSource never starts; the SDK's network timeout (60 s) is longer
        ServedNetwork ironSource = new ServedNetwork(sdk, "{\"n\":\"IronSource\",\"k\":\"\",\"to\":60,\"oto\":{}}",
                "[{\"n\":\"IronSource\",\"i\":\"demo-instance\"}]");
        await(() -> ironSource.state(0) == LoadState.LOADING);
        ShadowLooper.idleMainLooper(IronSourceObject.LOAD_TIMEOUT_MS - 1000, TimeUnit.MILLISECONDS);
        assertEquals(LoadState.LOADING, ironSource.state(0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(LoadState.ERROR, ironSource.state(0));
    }
}
