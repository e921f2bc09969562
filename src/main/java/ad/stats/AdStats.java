package ad.stats;

/**
 * Native view counters carried by the SDK's config.
 */
public final class AdStats {
    /**
     * Filled from the config by ServerConfig.fromJson; 0 when a key is missing.
     */
    public int adPlaced;
    public int showMax;
    public int maxPlacedView;
    public int showNoClick;
}
