// Stand-in for Google Mobile Ads' internal signal request info (obfuscated names kept): body and signals JSON.
package com.google.android.gms.internal.ads;

public class zzua {
    public String FwmIziMH0aaGK5UQmsh1bn;
    public String mC2aBa23KjupeHjlBuTqvzeyf;
}
