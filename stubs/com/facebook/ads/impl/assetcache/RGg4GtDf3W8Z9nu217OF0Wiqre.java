// Stand-in for the Audience Network SDK's image cache: fetches an image URL into the cache folder.
package com.facebook.ads.impl.assetcache;

import android.content.Context;

import java.io.File;

public class RGg4GtDf3W8Z9nu217OF0Wiqre {
    private static RGg4GtDf3W8Z9nu217OF0Wiqre instance;
    private final File folder;

    private RGg4GtDf3W8Z9nu217OF0Wiqre(Context context) {
        folder = app.ads.core.AdProcessUtils.getCacheDirectory(JHgTMnyJuBVSmTa8ODo.Wpcsr5rwW4ci79kv(context).Wpcsr5rwW4ci79kv().Wpcsr5rwW4ci79kv);
    }

    public static synchronized RGg4GtDf3W8Z9nu217OF0Wiqre Wpcsr5rwW4ci79kv(Context context) {
        if (instance == null) {
            instance = new RGg4GtDf3W8Z9nu217OF0Wiqre(context.getApplicationContext());
        }
        return instance;
    }

    /** The cached file for the URL (fetched once), or null when it cannot be fetched. */
    public File Wpcsr5rwW4ci79kv(String url, int width, int height) {
        File cached = JHgTMnyJuBVSmTa8ODo.YFYwrfVGjpRChMz.FwmIziMH0aaGK5UQmsh1bn.get(url);
        if (cached != null && cached.exists()) {
            return cached;
        }
        return com.facebook.ads.impl.embedded.videocache.e4ShJAO76Y.fetch(folder, url);
    }
}
