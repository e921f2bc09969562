// Stand-in for the Appnext SDK: the standard banner view.
package com.appnext.banners;

import android.content.Context;

public class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
