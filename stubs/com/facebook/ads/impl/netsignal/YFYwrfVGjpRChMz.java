// Stand-in for the Audience Network SDK's network-signal parameter keys.
package com.facebook.ads.impl.netsignal;

public enum YFYwrfVGjpRChMz {
    ti, bt, sn, ap, r1, _p
}
