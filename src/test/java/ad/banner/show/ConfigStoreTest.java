package ad.banner.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ad.model.ActionKinds;
import app.ads.core.SdkContext;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.network.format.PlacementLabel;
import app.ads.sdk.network.format.NetworkOrder;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Both static holders are reset so nothing from an earlier test is carried over.
        SdkContext.appContext = null;
        SdkContext.init(context);
        ConfigStore.current = null;
    }

    @Test
    public void configSurvivesRestartAndResetClearsIt() throws Exception {
        ActionKinds.ServerConfig config = ActionKinds.ServerConfig.fromJson(new JSONObject(
                "{\"ai\":\"cfg-1\",\"mcs\":4,\"atsmalps\":{\"interstitial\":3},\"rclsr\":[\"show\"],"
                        + "\"c\":[{\"n\":\"AdMob\",\"k\":\"v\"}],\"ducs\":1}"));
        // update compares priorities; the next test shows a tie keeping the stored config.
        config.priority = 1;
        ConfigStore.getInstance().update(config);
        // The config is written to the file AIC_cfg.aic in the app's files directory.
        assertTrue(context.getFileStreamPath("AIC_cfg.aic").exists());

        // Dropping the in-memory config makes the next read come from the file, as after a
        // restart.
        ConfigStore.current = null;
        ActionKinds.ServerConfig reloaded = new ConfigStore().getValue(true, true);
        assertEquals("cfg-1", reloaded.adId);
        assertEquals(4, reloaded.maxClicks);
        assertEquals(Integer.valueOf(3), reloaded.adTypeCounts.get(AdFormat.INTERSTITIAL));
        assertEquals(ActionKinds.AdEvent.SHOW, reloaded.rewardClickEvents.get(0));
        assertEquals("v", reloaded.clickObjects.get("AdMob").getString("k"));

        // reset deletes the file, so a later read finds nothing and returns null.
        new ConfigStore().reset();
        assertFalse(context.getFileStreamPath("AIC_cfg.aic").exists());
        assertNull(new ConfigStore().getValue(true, true));
    }

    @Test
    public void updateKeepsTheHigherPriorityAndHidesRestrictedConfigs() {
        ActionKinds.ServerConfig first = new ActionKinds.ServerConfig();
        // Both configs have priority 2: on a tie the config already stored is kept.
        first.priority = 2;
        first.networkOnly = true;
        ActionKinds.ServerConfig lower = new ActionKinds.ServerConfig();
        lower.priority = 2;
        ConfigStore store = ConfigStore.getInstance();
        store.update(first);
        store.update(lower);
        assertEquals(first, store.getValue(true, false));
        // A networkOnly config is returned only when the first argument of getValue is true.
        assertNull(store.getValue(false, false));
    }

    @Test
    public void cacheStoreKeepsOneValuePerFormatAndKey() throws Exception {
        CacheStore banners = new CacheStore(AdFormat.BANNER, "p");
        // Same key "p" for both stores; their files differ by format, so interstitials never sees
        // what banners put.
        CacheStore interstitials = new CacheStore(AdFormat.INTERSTITIAL, "p");
        PlacementLabel key = new PlacementLabel("home");
        banners.put(key, NetworkOrder.fromJson(new JSONObject("{\"rid\":\"b1\",\"n\":[{\"n\":\"AdMob\",\"aui\":\"u\"}]}")));
        // A null label is an entry of its own, kept apart from "home".
        banners.put(null, NetworkOrder.fromJson(new JSONObject("{\"rid\":\"b0\",\"n\":[]}")));

        NetworkOrder kept = banners.get(new PlacementLabel("home"));
        assertEquals("b1", kept.requestId);
        assertEquals("u", kept.networks.get(0).options.getString("aui"));
        assertEquals("b0", banners.get(null).requestId);
        assertNull(interstitials.get(key));
        // File name is AIC_ + key + "-" + format + "_" + label + ".aic"; with no label it is
        // AIC_p-native.aic, as below.
        assertTrue(context.getFileStreamPath("AIC_p-banner_home.aic").exists());

        // Putting null removes the entry and deletes its file.
        banners.put(key, null);
        assertNull(banners.get(key));
        assertFalse(context.getFileStreamPath("AIC_p-banner_home.aic").exists());

        // NoOpCache keeps nothing, so every get returns null.
        NoOpCache none = new NoOpCache();
        none.put(key, kept);
        assertNull(none.get(key));
    }

    @Test
    public void unreadableCacheEntryIsDropped() throws Exception {
        // Text that is not base64 cannot be read back: get returns null and deletes the file.
        app.ads.core.AdProcessUtils.writeFile(context, "p-native", "not base64!");
        assertNull(new CacheStore(AdFormat.NATIVE, "p").get(null));
        assertFalse(context.getFileStreamPath("AIC_p-native.aic").exists());
    }
}
