// Stand-in for the Audience Network SDK's device info.
package com.facebook.ads.impl.deviceinfo;

import android.content.Context;
import android.os.Build;

public class RGg4GtDf3W8Z9nu217OF0Wiqre {
    public final String model = Build.MODEL;
    public final int sdk = Build.VERSION.SDK_INT;
    public final String packageName;

    public RGg4GtDf3W8Z9nu217OF0Wiqre(Context context, boolean withAdvertisingId) {
        this.packageName = context.getPackageName();
    }
}
