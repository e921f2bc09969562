// Stand-in for the Audience Network SDK's file cache root (the cache folder, and the files cached by URL).
package com.facebook.ads.impl.assetcache;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JHgTMnyJuBVSmTa8ODo {
    private static JHgTMnyJuBVSmTa8ODo instance;
    private final YFYwrfVGjpRChMz root;

    private JHgTMnyJuBVSmTa8ODo(Context context) {
        root = new YFYwrfVGjpRChMz(new File(context.getCacheDir(), "com.facebook.ads.cache"));
    }

    public static synchronized JHgTMnyJuBVSmTa8ODo Wpcsr5rwW4ci79kv(Context context) {
        if (instance == null) {
            instance = new JHgTMnyJuBVSmTa8ODo(context.getApplicationContext());
        }
        return instance;
    }

    public YFYwrfVGjpRChMz Wpcsr5rwW4ci79kv() {
        return root;
    }

    public static class YFYwrfVGjpRChMz {
        /** Files cached so far, by URL. */
        public static final Map<String, File> FwmIziMH0aaGK5UQmsh1bn = new ConcurrentHashMap<>();
        public final File Wpcsr5rwW4ci79kv;

        public YFYwrfVGjpRChMz(File folder) {
            this.Wpcsr5rwW4ci79kv = folder;
        }
    }
}
