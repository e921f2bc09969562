// Stand-in for Google Mobile Ads' internal signal request info (its obfuscated class name kept): the response body and the signals JSON.
package com.google.android.gms.internal.ads;

public class zzua {
    public String responseBody;
    public String signalsJson;
}
