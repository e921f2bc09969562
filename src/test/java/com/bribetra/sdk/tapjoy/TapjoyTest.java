package com.bribetra.sdk.tapjoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ad.banner.show.LoadState;
import app.ads.sdk.error.adapter.AdapterShowException;

import com.bribetra.sdk.BribeTra;
import com.bribetra.sdk.SdkServerRule;
import com.bribetra.sdk.ServedNetwork;
import com.tapjoy.TJAdUnitActivity;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TapjoyTest {
    @Rule
    public SdkServerRule sdk = new SdkServerRule();

    @Test
    public void aPlacementWithoutContentIsPassedAndTheNextOneShows() throws Exception {
        ServedNetwork tapjoy = new ServedNetwork(sdk, "{\"n\":\"Tapjoy\",\"k\":\"demo-tapjoy-key\"}",
                "[{\"n\":\"Tapjoy\",\"p\":\"\"},{\"n\":\"Tapjoy\",\"p\":\"demo-placement\"}]");
        tapjoy.awaitStates(LoadState.NO_MORE_INVENTORY, LoadState.LOADED);
        tapjoy.showAndClose(TJAdUnitActivity.class);
        // clickAndClose clicks too, but no "clicked" comes before "closed" for Tapjoy.
        assertEquals(List.of("loaded", "shown", "closed"), tapjoy.events.subList(0, 3));
    }

    @Test
    public void anAdWhoseVideoFailsIsNotShownAndDeactivatesTapjoy() throws Exception {
        ServedNetwork tapjoy = new ServedNetwork(sdk, "{\"n\":\"Tapjoy\",\"k\":\"demo-tapjoy-key\"}",
                "[{\"n\":\"Tapjoy\",\"p\":\"demo-placement\"}]");
        tapjoy.awaitStates(LoadState.LOADED);
        // the system clears the app's cache before the content's video plays
        for (File file : RuntimeEnvironment.getApplication().getCacheDir().listFiles()) {
            file.delete();
        }
        AdapterShowException error = assertThrows(AdapterShowException.class,
                () -> BribeTra.showInterstitial(tapjoy.host.get()));
        // The show throws at once rather than opening a screen.
        assertTrue(error.getMessage().contains("the video is no longer cached"));
        // Runs any posted work, so a close posted after the failure would be heard before the
        // check.
        ShadowLooper.idleMainLooper();
        assertFalse(tapjoy.events.contains("closed"));
        assertTrue(BribeTra.interstitial.networkDeactivator.deactivated.contains("Tapjoy"));
    }
}
