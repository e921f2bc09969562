// Stand-in for the AppLovin SDK: one SDK instance per SDK key, with its ad service and settings.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    public final String sdkKey;
    public final AppLovinSdkSettings settings;
    public final AppLovinAdService adService;

    private AppLovinSdk(String sdkKey, AppLovinSdkSettings settings) {
        this.sdkKey = sdkKey;
        this.settings = settings;
        this.adService = new AppLovinAdService(this);
    }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        // New instance per call; AppLovin keeps one per key.
        return new AppLovinSdk(sdkKey, settings);
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }
}
