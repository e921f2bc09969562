package ad.banner.show;

import ad.banner.ad.model.config.AppEntry;
import ad.model.ActionKinds;
import ad.model.ActionKinds.AdEvent;
import ads.request.ClickEvent;
import ads.request.FillRateRequest;
import ads.request.ImpressionEvent;
import app.ads.core.AdShowLimiter;
import app.ads.network.mediation.AdUnitConfig;
import app.ads.sdk.adapter.NetworkAdapter;
import app.ads.sdk.model.request.MediationRequest;

/**
 * Sends a manager's reports to the SDK's server: the impression and click of a shown ad, and the
 * fill-rate events that the config asks for.
 */
public final class MediationEventHub {
    public final ConfigStore configStore;

    public MediationEventHub(ConfigStore configStore) {
        this.configStore = configStore;
    }

    public void trackShow(MediationRequest request, NetworkAdapter adapter, Long loadDuration, AdUnitConfig bidInfo) {
        ImpressionEvent event = new ImpressionEvent();
        event.eventName = adapter.entry.name;
        event.cachedFormat = request.getAdType();
        // The manager's sub-type, such as a banner's size placement. It is null unless the manager
        // gives one.
        event.adFormatEntry = request.manager.getAdNetwork();
        // Every impression is marked billable, and the network's name is sent as the event name.
        event.billable = Boolean.TRUE;
        event.start();
    }

    public void trackClick(AbstractNetworkMediationManager manager, AppEntry entry) {
        ClickEvent event = new ClickEvent();
        event.eventName = entry.name;
        event.cachedFormat = manager.format;
        event.adFormatEntry = manager.getAdNetwork();
        event.start();
    }

    /** The event happened for the request; sent when the config lists it for fill-rate reports. */
    public void finishEvent(AdEvent event, MediationRequest request) {
        report(event, request, false);
    }

    /** The event failed for the request. */
    public void failEvent(AdEvent event, MediationRequest request) {
        report(event, request, true);
    }

    public void report(AdEvent event, MediationRequest request, boolean failed) {
        AdShowLimiter limiter = AdShowLimiter.getInstance();
        // Sent only when the limiter allows this event under the current config. It is marked
        // afterwards so that the limiter counts it.
        if (limiter.canShow(configStore.getValue(true, true), ActionKinds.FillRate, event)) {
            FillRateRequest fillRate = new FillRateRequest();
            fillRate.adEvent = event;
            // true for a failed event.
            fillRate.reportFlag = failed;
            fillRate.cachedFormat = request.getAdType();
            fillRate.start();
            limiter.markShown(ActionKinds.FillRate, event);
        }
    }
}
