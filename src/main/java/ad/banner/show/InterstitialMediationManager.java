package ad.banner.show;

import ads.sdk.ads.mediation.app.AppHolder;
import app.ads.sdk.model.format.AdFormat;
import app.ads.sdk.util.history.ImpressionHistory;

/**
 * The SDK's interstitial mediation: one network loads at a time, each network gets its window to
 * become ready.
 */
public final class InterstitialMediationManager extends AbstractShowableNetworkMediationManager {
    public InterstitialMediationManager(ConfigStore configStore, ResultDispatcher resultDispatcher) {
        // Concurrency 1, limit 1 and a 3000 ms window per network. It retries after the config's
        // delay through the same BannerReloader as banners.
        super(configStore, new ImpressionHistory(), new MediationEventHub(configStore), new NetworkRegistry(),
                new CacheStore(AdFormat.INTERSTITIAL, "order"), new BannerReloader(), new MediationListenerFactory(),
                new WaterfallSettings(AdFormat.INTERSTITIAL, 1, 1, 3000L), new RequestScheduler(configStore),
                new AppHolder(), resultDispatcher);
    }
}
