// Stand-in for the Audience Network SDK's internal error-type enum.
package com.facebook.ads.impl.adtypes;

public enum AdErrorType {
    MISSING_DEPENDENCIES_ERROR
}
