package app.ads.sdk.store.advertising;

import app.ads.sdk.model.AdvertisingIdInfo;

/**
 * Holds the advertising id once it is known; null until then.
 */
public final class AdvertisingIdStore {
    public static final AdvertisingIdStore instance = new AdvertisingIdStore();
    /**
     * Volatile, so a value set on one thread is seen by readers on other threads without a lock.
     */
    public volatile AdvertisingIdInfo info;

    public static AdvertisingIdStore getInstance() {
        return instance;
    }

    public AdvertisingIdInfo getInfo() {
        return info;
    }
}
