// Stand-in for the Audience Network SDK's cache-flag enum.
package com.facebook.ads;

import java.util.EnumSet;

public enum e4ShJAO76Y {
    NONE;

    public static final EnumSet<e4ShJAO76Y> GdkSkJzO81F8 = EnumSet.of(NONE);
}
