package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG;

/**
 * Contract implemented by ad loaders: an identifier accessor, a placement type, and destroy
 * cleanup.
 */
public interface UX6MPcZKbE4D {
    String uHun6sn7NkZfKSHsaNwT();
    com.facebook.ads.impl.adtypes.YFYwrfVGjpRChMz getPlacementType();
    void onDestroy();
}
