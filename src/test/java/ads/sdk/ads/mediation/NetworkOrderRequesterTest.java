package ads.sdk.ads.mediation;

import static com.bribetra.sdk.SdkServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ad.banner.show.CacheStore;
import ad.banner.show.ConfigStore;
import ads.network.exception.ClientException;
import ads.network.exception.ServerException;
import ads.sdk.ads.request.NetworkOrderRequest;
import app.ads.core.AppKeyCache;
import app.ads.sdk.model.format.AdFormat;

import android.app.Activity;

import com.bribetra.sdk.BribeTra;
import com.bribetra.sdk.SdkServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkOrderRequesterTest {
    @Rule
    public SdkServerRule sdk = new SdkServerRule();

    @Test
    public void orderIsFetchedKeptAndUsedAgainAfterRestart() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BribeTra.setAppKey(activity, "demo-app-key");
        // setAppKey completes asynchronously; waiting until the interstitial has a request.
        await(() -> BribeTra.interstitial.currentRequest != null);
        assertEquals("cfg-demo", ConfigStore.getInstance().getValue(true, true).adId);
        // The fetched order is cached under key "order" with no label.
        assertEquals("order-1", new CacheStore(AdFormat.INTERSTITIAL, "order").get(null).requestId);

        // A restart with the server down: the stored config and the cached order are used.
        sdk.before();
        // From here every server reply has status 500.
        sdk.server.forcedStatus = 500;
        BribeTra.setAppKey(activity, "demo-app-key");
        await(() -> BribeTra.interstitial.currentRequest != null);
        assertEquals("cfg-demo", ConfigStore.getInstance().getValue(true, true).adId);
        assertEquals("order-1", BribeTra.interstitial.currentRequest.order.requestId);
        // An order read back from the cache carries skipCache set.
        assertTrue(BribeTra.interstitial.currentRequest.order.skipCache);
    }

    @Test
    public void repeatedFailuresFallBackToTheBuiltInConfig() throws Exception {
        // No stored config and every request failing: after repeated failures the built-in config
        // fills the store.
        sdk.server.forcedStatus = 503;
        BribeTra.setAppKey(Robolectric.buildActivity(Activity.class).setup().get(), "demo-app-key");
        await(() -> ConfigStore.getInstance().getValue(true, true) != null);
        // The built-in config is told apart by its configId.
        assertEquals("00000000000=", ConfigStore.getInstance().getValue(true, true).configId);
        assertTrue(ConfigStore.getInstance().getValue(true, true).clickObjects.containsKey("AppLovin"));
    }

    @Test
    public void serverErrorsBecomeClientAndServerExceptions() {
        AppKeyCache.enabled = true;
        AppKeyCache.appKey = "unknown-app-key";
        NetworkOrderRequest request = new NetworkOrderRequest();
        request.adFormat = AdFormat.INTERSTITIAL;
        // The server refuses an unknown app key with 400, thrown as ClientException with that
        // code; a 5xx becomes ServerException with "Server Error : " and the status.
        ClientException refused = assertThrows(ClientException.class, request::send);
        assertEquals(400, refused.code);
        sdk.server.forcedStatus = 503;
        assertEquals("Server Error : 503", assertThrows(ServerException.class, request::send).getMessage());
    }
}
