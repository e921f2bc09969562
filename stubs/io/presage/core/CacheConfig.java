// Stand-in for the Ogury SDK's event cache configuration.
package io.presage.core;

public final class CacheConfig {
    public CacheSettings settings;
    public String apiKey;
    public String appId;
    public String appVersion;

    public String getApiKey() {
        return apiKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
