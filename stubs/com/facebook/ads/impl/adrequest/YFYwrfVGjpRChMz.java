// Stand-in for the Audience Network SDK's ad request object.
package com.facebook.ads.impl.adrequest;

import android.content.Context;

public class YFYwrfVGjpRChMz {
    public final String placementId;
    public final Object format;
    public final boolean testMode;
    public final boolean childDirected;
    public final String stackTrace;

    public YFYwrfVGjpRChMz(Context context, com.facebook.ads.impl.deviceinfo.RGg4GtDf3W8Z9nu217OF0Wiqre device,
            String placementId, com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.hCtzXGaOigqhCnyPKHB size,
            com.facebook.ads.impl.adtypes.e4ShJAO76Y template, String testAdType, int timeoutMs,
            boolean testMode, boolean childDirected, com.facebook.ads.impl.adtypes.hCtzXGaOigqhCnyPKHB format,
            String stackTrace, String bidPayload) {
        this.placementId = placementId;
        this.format = format;
        this.testMode = testMode;
        this.childDirected = childDirected;
        this.stackTrace = stackTrace;
    }
}
