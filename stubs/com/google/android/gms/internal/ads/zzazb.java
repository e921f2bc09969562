// Stand-in for Google Mobile Ads' internal ad request parcel (obfuscated name kept).
package com.google.android.gms.internal.ads;

public class zzazb {
}
