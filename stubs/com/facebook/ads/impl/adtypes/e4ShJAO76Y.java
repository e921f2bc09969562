// Stand-in for the Audience Network SDK's ad template type.
package com.facebook.ads.impl.adtypes;

public enum e4ShJAO76Y {
    WEB_VIEW
}
