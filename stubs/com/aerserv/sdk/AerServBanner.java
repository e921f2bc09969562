// Stand-in for the AerServ (InMobi) SDK: a banner that loads when configured and reports its impression when shown; a tap is a click.
package com.aerserv.sdk;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdStandIn;

public final class AerServBanner extends FrameLayout {
    private AerServConfig config;
    private boolean loaded;

    public AerServBanner(Context context) {
        super(context);
        AdStandIn.banner(this, () -> {
            if (loaded) {
                config.report(AerServEvent.AD_CLICKED);
            }
        });
    }

    public void configure(AerServConfig config) {
        this.config = config;
        config.load(() -> loaded = true);
    }

    public void show() {
        if (loaded) {
            config.report(AerServEvent.AD_IMPRESSION);
        }
    }

    public void kill() {
        loaded = false;
        if (config != null) {
            config.listener = null;
        }
    }
}
