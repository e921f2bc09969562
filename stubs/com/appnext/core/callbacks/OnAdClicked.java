// Stand-in for the Appnext SDK: hears a click on a shown ad.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
