/*
 * Throttles ad events per action kind through one shared instance that remembers when each event
 * was last shown. canShow first checks whether the event is allowed for the kind at all, using the
 * server config. It then requires enough time to have passed since that event's last markShown
 * call. Callers call markShown after showing so later checks see the new time.
 */
package app.ads.core;

import ad.model.ActionKinds;
import ad.model.ActionKinds.AdEvent;
import ad.model.ActionKinds.ServerConfig;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdShowLimiter {

    public static AdShowLimiter instance;
    /**
     * Last show times in epoch milliseconds, keyed by action kind and then by event; only
     * markShown writes them.
     */
    public Map<ActionKinds, Map<AdEvent, Long>> timestamps = new HashMap<>();

    public static AdShowLimiter getInstance() {
        if (instance == null) {
            synchronized (AdShowLimiter.class) {
                if (instance == null) {
                    instance = new AdShowLimiter();
                }
            }
        }
        return instance;
    }

    public final boolean canShow(ServerConfig adInfo, ActionKinds actionKind, AdEvent event) {
        List<AdEvent> list;
        // Event and PlayerError allow every event even without a config. Other kinds allow nothing
        // when the config is null. Kinds without a case in the switch also keep the empty list.
        if (actionKind == ActionKinds.Event || actionKind == ActionKinds.PlayerError) {
            list = Arrays.asList(AdEvent.values());
        } else if (adInfo != null) {
            list = Collections.emptyList();
            switch (actionKind) {
                case AutoRedirect:
                    if (adInfo.autoRedirectEnabled) {
                        list = Arrays.asList(AdEvent.values());
                    }
                    break;
                case FillRate:
                    list = adInfo.fillRateEvents;
                    break;
                case LoadingStatus:
                    list = adInfo.loadingStatusEvents;
                    break;
            }
        } else {
            list = Collections.emptyList();
        }
        if (!list.contains(event)) {
            return false;
        }
        long currentTime = System.currentTimeMillis();
        // Minimum time that must pass since the last show of this event for this format.
        long minDelay = 0;
        // The delay stays 0 unless a config exists and event.supports(actionKind) returns false.
        // IS_READY then takes the delay for its kind, and Event or PlayerError use the default
        // delay instead.
        if (adInfo != null && !event.supports(actionKind)) {
            if (event == AdEvent.IS_READY) {
                switch (actionKind) {
                    case LoadingStatus:
                        minDelay = adInfo.loadingStatusDelayMs;
                        break;
                    case FillRate:
                        minDelay = adInfo.fillRateDelayMs;
                        break;
                }
            }

            if (actionKind == ActionKinds.Event || actionKind == ActionKinds.PlayerError) {
                minDelay = adInfo.defaultDelayMs;
            }
        }

        Map<AdEvent, Long> eventMap = this.timestamps.get(actionKind);
        Long lastShow = eventMap == null ? null : eventMap.get(event);
        if (lastShow == null) {
            return true;
        } else if (lastShow > currentTime) {
            return false;
        } else {
            // The gap must be strictly greater than the delay. With a show at 1000 and a 500 ms
            // delay, a check at 1500 returns false and one at 1501 returns true.
            return currentTime - lastShow > minDelay;
        }
    }

    public final void markShown(ActionKinds actionKind, AdEvent event) {
        long currentTime = System.currentTimeMillis();
        Map<AdEvent, Long> eventMap = this.timestamps.get(actionKind);
        if (eventMap == null) {
            // Each kind's map is created on its first mark; marking the same event again
            // overwrites the earlier time.
            eventMap = new HashMap();
            this.timestamps.put(actionKind, eventMap);
        }
        eventMap.put(event, currentTime);
    }
}
