// Stand-in for the Audience Network SDK's holder of the media cache server.
package com.facebook.ads.impl.assetcache;

import android.content.Context;

import com.facebook.ads.impl.embedded.videocache.e4ShJAO76Y;

public class OGFTDv4Yr1vD0kF5Op0S {
    private static OGFTDv4Yr1vD0kF5Op0S instance;
    private final e4ShJAO76Y server;

    private OGFTDv4Yr1vD0kF5Op0S(Context context) {
        server = new e4ShJAO76Y(app.ads.core.AdProcessUtils.getCacheDirectory(
                JHgTMnyJuBVSmTa8ODo.Wpcsr5rwW4ci79kv(context).Wpcsr5rwW4ci79kv().Wpcsr5rwW4ci79kv));
    }

    public static synchronized OGFTDv4Yr1vD0kF5Op0S Wpcsr5rwW4ci79kv(Context context) {
        if (instance == null) {
            instance = new OGFTDv4Yr1vD0kF5Op0S(context.getApplicationContext());
        }
        return instance;
    }

    public e4ShJAO76Y Wpcsr5rwW4ci79kv() {
        return server;
    }
}
