package com.bribetra.sdk.tapjoy;

import static org.junit.Assert.assertEquals;

import ad.banner.show.LoadState;

import com.bribetra.sdk.SdkServerRule;
import com.bribetra.sdk.ServedNetwork;
import com.tapjoy.TJAdUnitActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(List.of("loaded", "shown", "closed"), tapjoy.events.subList(0, 3));
    }
}
