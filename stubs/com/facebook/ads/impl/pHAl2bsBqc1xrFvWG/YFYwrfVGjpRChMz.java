// Stand-in for the Audience Network SDK's web-ad adapter callback.
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG;

public interface YFYwrfVGjpRChMz {
}
