// Stand-in for Google Mobile Ads' PublisherAdViewOptions: a flag and two listener binders read from a parcel.
package com.google.android.gms.ads.formats;

import android.os.IBinder;

public final class PublisherAdViewOptions {
    public final boolean flag;
    public final IBinder binder;
    public final IBinder otherBinder;

    public PublisherAdViewOptions(boolean flag, IBinder binder, IBinder otherBinder) {
        this.flag = flag;
        this.binder = binder;
        this.otherBinder = otherBinder;
    }
}
