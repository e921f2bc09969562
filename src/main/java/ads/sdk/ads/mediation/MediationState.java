package ads.sdk.ads.mediation;

import ad.banner.show.AicFileRecord;
import ad.banner.show.Cache;
import ad.banner.show.ConfigStore;

/**
 * What the network-order fetch keeps between requests: the stored config, the cached orders and
 * the count of failed requests since the last success.
 */
public final class MediationState {
    public final AicFileRecord configRecord;
    public final ConfigStore configProvider;
    public final Cache orderCache;
    public int attempts = 0;
    public int maxAttempts = 3;
    public String requestId;

    public MediationState(ConfigStore configProvider, Cache orderCache) {
        this.configProvider = configProvider;
        // The reference is taken once here; if persistedState is later reassigned, configRecord
        // keeps the old one.
        this.configRecord = configProvider.persistedState;
        this.orderCache = orderCache;
    }
}
