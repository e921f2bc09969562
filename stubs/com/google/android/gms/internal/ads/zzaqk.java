// Stand-in for Google Mobile Ads' internal ad response request parcel (obfuscated name kept).
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

public class zzaqk {
    public zzaqk(Bundle signals, zzazb adRequest, ApplicationInfo applicationInfo, String packageName, List names,
            PackageInfo packageInfo, String signalsJson, String querySignals, String contentUrl, String extra1,
            String extra2) {
    }
}
