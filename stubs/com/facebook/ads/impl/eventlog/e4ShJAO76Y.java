// Stand-in for the Audience Network SDK's event-upload task source.
package com.facebook.ads.impl.eventlog;

import android.content.Context;

public class e4ShJAO76Y {
    public final Context context;
    public final com.facebook.ads.impl.cOzvSDuNvX9twsKiRBVGOVAgd.RGg4GtDf3W8Z9nu217OF0Wiqre sender;

    public e4ShJAO76Y(Context context, com.facebook.ads.impl.cOzvSDuNvX9twsKiRBVGOVAgd.RGg4GtDf3W8Z9nu217OF0Wiqre sender) {
        this.context = context;
        this.sender = sender;
    }
}
