// Stand-in for the Amazon Mobile Ads SDK: a banner layout; it fills when an app key is registered and reports NO_FILL otherwise.
package com.amazon.device.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdStandIn;

public final class AdLayout extends FrameLayout implements Ad {
    public static final String LOGTAG = "AdLayout";

    public final AdSize size;
    private AdListener listener;

    public AdLayout(Context context, AdSize size) {
        super(context);
        this.size = size;
        AdStandIn.banner(this, null);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void enableAutoShow() {
    }

    public void loadAd(AdTargetingOptions options) {
        AdRegistration.load(this, () -> listener, () -> { });
    }

    public void destroy() {
        listener = null;
    }
}
