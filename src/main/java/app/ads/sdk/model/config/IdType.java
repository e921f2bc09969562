package app.ads.sdk.model.config;

/**
 * Device identifiers the SDK's config may allow it to collect.
 */
public enum IdType {
    AndroidId("aid");

    /**
     * The short string key that stands for this identifier type.
     */
    public final String key;

    IdType(String key) {
        this.key = key;
    }
}
