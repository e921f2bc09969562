// Stand-in for the AppLovin SDK: the ad sizes.
package com.applovin.sdk;

public enum AppLovinAdSize {
    BANNER, LEADER, MREC, INTERSTITIAL
}
