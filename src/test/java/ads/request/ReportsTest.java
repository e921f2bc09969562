package ads.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ad.model.ActionKinds.AdEvent;
import ads.placement.AdUnit;
import ads.placement.PlacementEntry;
import ads.placement.PlacementRef;
import ads.sdk.ads.model.ads.Event;
import app.ads.core.AppKeyCache;
import app.ads.network.model.consent.ConsentStatus;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.privacy.state.ConsentStore;

import com.bribetra.sdk.SdkServerRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    @Rule
    public SdkServerRule sdk = new SdkServerRule();

    private JSONObject received(String path) {
        // Returns the first report received at this path.
        return sdk.server.reports(path).get(0).body;
    }

    @Test
    public void eachReportReachesTheServerWithItsFields() throws Exception {
        // With the cache enabled, this key is what every report carries under "s" as "pk".
        AppKeyCache.enabled = true;
        AppKeyCache.appKey = "demo-app-key";
        // Accepted consent: reports carry "c" as 1, the consent string as "cn", and "bua" inside
        // "d".
        ConsentStore.getInstance().setConsent(ConsentStatus.ACCEPTED, "consent-v1");

        ClickEvent click = new ClickEvent();
        click.eventName = "AdMob";
        click.eventType = new Event("cta");
        click.send();
        ImpressionEvent impression = new ImpressionEvent();
        impression.eventName = "AdMob";
        impression.cachedFormat = AdFormat.INTERSTITIAL;
        impression.nestedEvent = new PlacementEntry(new PlacementRef(new AdUnit("creative-1"), "home"));
        impression.billable = Boolean.TRUE;
        impression.send();
        FillRateRequest fillRate = new FillRateRequest();
        fillRate.adEvent = AdEvent.SHOW;
        fillRate.reportFlag = true;
        fillRate.send();
        EventReport event = new EventReport();
        event.errorCode = "E1";
        event.name = "AdMob";
        event.reason = "stack";
        event.send();
        LiarNetworkReport liar = new LiarNetworkReport();
        liar.name = "Liar";
        liar.send();

        // Every report is sent before any is checked; each goes to its own path.
        JSONObject clickBody = received("click");
        assertEquals("AdMob", clickBody.getString("n"));
        assertEquals("cta", clickBody.getString("i"));
        assertEquals("demo-app-key", clickBody.getJSONObject("s").getString("pk"));
        assertEquals(1, clickBody.getInt("c"));
        assertEquals("consent-v1", clickBody.getString("cn"));
        assertTrue(clickBody.getJSONObject("d").has("bua"));
        assertEquals("free.videotube.playtube.videoder.video.downloader", clickBody.getJSONObject("a").getString("pa"));

        JSONObject impressionBody = received("impression");
        assertEquals("interstitial", impressionBody.getString("at"));
        assertEquals("creative-1", impressionBody.getJSONObject("nc").getString("c"));
        assertTrue(impressionBody.getBoolean("b"));
        // "rc" holds the event in lowercase and "f" the report flag.
        assertEquals("show", received("report/fill_rate").getString("rc"));
        assertTrue(received("report/fill_rate").getBoolean("f"));
        assertEquals("E1", received("report/event").getString("erc"));
        assertEquals("stack", received("report/event").getString("r"));
        assertEquals("Liar", received("report/liar_network").getString("n"));

        // Consent is switched in place to DECLINED: the next click sends "c" as 0 and leaves "bua"
        // out of "d".
        ConsentStore.getInstance().consent.config = ConsentStatus.DECLINED;
        new ClickEvent().send();
        // Index 1 is the second click sent to the same path.
        JSONObject declined = sdk.server.reports("click").get(1).body;
        assertEquals(0, declined.getInt("c"));
        assertFalse(declined.getJSONObject("d").has("bua"));
    }
}
