package app.ads.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ad.model.ActionKinds;
import ad.model.ActionKinds.AdEvent;
import ad.model.ActionKinds.ServerConfig;

import org.junit.Test;

public class AdShowLimiterTest {
    @Test
    public void aReportGoesThroughAndARepeatInsideItsDelayIsHeldBack() {
        ServerConfig config = new ServerConfig();
        // With a 60000 ms delay, a second SHOW of the same kind within a minute is held back.
        config.defaultDelayMs = 60000;
        AdShowLimiter limiter = new AdShowLimiter();
        assertTrue(limiter.canShow(config, ActionKinds.Event, AdEvent.SHOW));
        // The delay starts only when markShown records the report.
        limiter.markShown(ActionKinds.Event, AdEvent.SHOW);
        assertFalse(limiter.canShow(config, ActionKinds.Event, AdEvent.SHOW));

        // Fill-rate reports go only for the events the config lists.
        assertFalse(limiter.canShow(config, ActionKinds.FillRate, AdEvent.SHOW));
        config.fillRateEvents.add(AdEvent.SHOW);
        assertTrue(limiter.canShow(config, ActionKinds.FillRate, AdEvent.SHOW));
    }
}
