package ads.placement;

/**
 * Who collects the user's consent for a network ("ucp"): the SDK's own prompt or the network.
 */
public enum ConsentProvider {
    SDK("sdk"),
    NETWORK("network");

    public final String key;

    ConsentProvider(String key) {
        this.key = key;
    }

    /**
     * Matching is exact and case-sensitive; an unknown or null key throws IllegalStateException
     * instead of returning null.
     */
    public static ConsentProvider fromKey(String key) {
        for (ConsentProvider provider : values()) {
            if (provider.key.equals(key)) {
                return provider;
            }
        }
        throw new IllegalStateException("Unknown consent provider " + key);
    }
}
