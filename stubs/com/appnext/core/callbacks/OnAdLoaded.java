// Stand-in for the Appnext SDK: hears a load that filled.
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded(String bannerId);
}
