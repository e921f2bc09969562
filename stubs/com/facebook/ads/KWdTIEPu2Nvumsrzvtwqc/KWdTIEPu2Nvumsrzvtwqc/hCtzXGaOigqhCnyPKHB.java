// Stand-in for the Audience Network SDK's request format.
package com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.KWdTIEPu2Nvumsrzvtwqc;

public enum hCtzXGaOigqhCnyPKHB {
    BANNER
}
