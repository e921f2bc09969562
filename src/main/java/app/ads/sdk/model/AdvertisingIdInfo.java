package app.ads.sdk.model;

/**
 * The device's advertising id and whether the user limits ad tracking.
 */
public final class AdvertisingIdInfo {
    public final String adId;
    public final boolean limitTracking;

    /**
     * Both values are fixed at construction and cannot change afterwards.
     */
    public AdvertisingIdInfo(String adId, boolean limitTracking) {
        this.adId = adId;
        this.limitTracking = limitTracking;
    }
}
