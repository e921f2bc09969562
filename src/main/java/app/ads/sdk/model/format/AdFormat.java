package app.ads.sdk.model.format;

/**
 * The ad formats the SDK serves, each under the key the server and the caches use.
 */
public enum AdFormat {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    NATIVE("native");

    public final String key;

    AdFormat(String key) {
        this.key = key;
    }

    /**
     * Matches exactly and case-sensitively; an unknown or null key throws IllegalStateException.
     */
    public static AdFormat fromKey(String key) {
        for (AdFormat format : values()) {
            if (format.key.equals(key)) {
                return format;
            }
        }
        throw new IllegalStateException("Unknown ad format " + key);
    }
}
