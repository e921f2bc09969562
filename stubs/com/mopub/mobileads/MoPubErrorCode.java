// Stand-in for the MoPub SDK (com.mopub.mobileads): why an ad did not load.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    /**
     * Holds only three of the real SDK's many codes.
     */
    NO_FILL, NETWORK_TIMEOUT, MISSING_AD_UNIT_ID
}
