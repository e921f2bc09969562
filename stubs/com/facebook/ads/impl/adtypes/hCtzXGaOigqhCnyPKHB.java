// Stand-in for the Audience Network SDK's request format.
package com.facebook.ads.impl.adtypes;

public enum hCtzXGaOigqhCnyPKHB {
    BANNER
}
