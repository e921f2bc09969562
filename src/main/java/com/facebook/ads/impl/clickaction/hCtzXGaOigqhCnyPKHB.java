package com.facebook.ads.impl.clickaction;

import android.content.Context;
import android.net.Uri;

import com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo;

import java.util.Map;

/**
 * Carries a URI and a parameter map; the superclass is built with null as its last argument, so
 * any behavior tied to that argument is absent here.
 */
public class hCtzXGaOigqhCnyPKHB extends ParameterizedClickAction {
    public final Uri TD6grT2cw3tqxeMm;
    public Map<String , String > GdkSkJzO81F8;
    public hCtzXGaOigqhCnyPKHB(Context context, JHgTMnyJuBVSmTa8ODo config, String placementId, Uri uri, Map<String, String> parameters) {
        super(context, config, placementId, null);
        this.TD6grT2cw3tqxeMm = uri;
        this.GdkSkJzO81F8=parameters;
    }

    @Override
    public void mC2aBa23KjupeHjlBuTqvzeyf() {
        // Passes the stored parameter map with null as the second argument; the map may be null if
        // the constructor was given null.
        Wpcsr5rwW4ci79kv(GdkSkJzO81F8, null);
    }

}
