// Stand-in for the AppLovin SDK: the SDK's settings (mute).
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    public boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
