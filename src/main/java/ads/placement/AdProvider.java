package ads.placement;

/**
 * Who collects the user's consent for a network ("ucp"): the SDK's own prompt or the network.
 */
public enum AdProvider {
    SDK("sdk"),
    NETWORK("network");

    public final String key;

    AdProvider(String key) {
        this.key = key;
    }

    public static AdProvider fromKey(String key) {
        for (AdProvider provider : values()) {
            if (provider.key.equals(key)) {
                return provider;
            }
        }
        throw new IllegalStateException("Unknown consent provider " + key);
    }
}
