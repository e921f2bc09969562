// Stand-in for Chartboost's CBError: why an impression could not be cached.
package com.chartboost.sdk.Model;

public final class CBError {
    public enum CBImpressionError {
        /**
         * Only NO_AD_FOUND exists here, while the real enum has many more errors.
         */
        NO_AD_FOUND
    }
}
