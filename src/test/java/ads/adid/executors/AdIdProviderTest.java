package ads.adid.executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import ads.adid.sdk.internal.ads.common.util.reporting.AdServices;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdIdProviderTest {
    /**
     * One scheduler per test, handed to the provider and shut down after each test.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    @After
    public void tearDown() {
        scheduler.shutdownNow();
        // Config overrides are cleared so one test's disabled signal does not reach the next.
        AdServices.INSTANCE.configReader.values.clear();
    }

    private Bundle payload(AdIdClient client) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID keeps the hashed fallback value predictable.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        // directExecutor runs callbacks on the thread that completes the future, so get sees the
        // finished result.
        AdIdInfo signal = new AdIdProvider(client, context, scheduler, MoreExecutors.directExecutor())
                .fetchAdInfoAsync().get();
        Bundle bundle = new Bundle();
        signal.write(bundle);
        return bundle;
    }

    @Test
    public void payloadCarriesTheAdIdWithItsLimitTrackingFlag() throws Exception {
        Bundle bundle = payload(new AdIdClient(new AdIdClient.Info("ad-id-1", true)));
        assertEquals("ad-id-1", bundle.getString("ad_id"));
        assertTrue(bundle.getBoolean("limit_ad_tracking"));
        // With an ad id present, no hashed Android id is sent.
        assertFalse(bundle.containsKey("android_id_sha256"));
    }

    @Test
    public void withoutAnAdIdThePayloadCarriesTheHashedAndroidId() throws Exception {
        Bundle bundle = payload(new AdIdClient(null));
        assertNull(bundle.getString("ad_id"));
        // Expected value under android_id_sha256 for the ANDROID_ID set in payload.
        assertEquals("8202a8e72b79f437957330d049f2d8d47a648180c1704d747feb2a4fe9295385",
                bundle.getString("android_id_sha256"));
    }

    @Test
    public void disabledSignalFailsWithoutFallback() throws Exception {
        // With the signal disabled the future fails, so get throws ExecutionException and no
        // Android id is sent instead.
        AdServices.INSTANCE.configReader.values.put(ConfigKeys.ENABLE_AD_ID_SIGNAL, false);
        try {
            payload(new AdIdClient(new AdIdClient.Info("ad-id-1", false)));
            fail("a disabled ad-id signal must not be collected");
        } catch (ExecutionException expected) {
        }
    }
}
