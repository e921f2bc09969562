// Stand-in for the Appnext SDK: hears a load that failed.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
