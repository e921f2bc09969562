// Stand-in for the Appnext SDK: hears a shown ad closing.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
