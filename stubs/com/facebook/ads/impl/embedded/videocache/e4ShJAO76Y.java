// Stand-in for the embedded proxy video cache server of the Audience Network SDK: media are fetched into
// the cache folder and played from there (a file URL stands in for the local proxy URL).
package com.facebook.ads.impl.embedded.videocache;

import com.facebook.ads.impl.embedded.videocache.diskcache.YFYwrfVGjpRChMz;
import com.facebook.ads.impl.embedded.videocache.diskcache.Md5FileNameGenerator;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class e4ShJAO76Y {
    public final File folder;
    public final ExecutorService FwmIziMH0aaGK5UQmsh1bn = Executors.newFixedThreadPool(2);
    public volatile boolean Q7XFnivB0D7BKaiGWV9CJy0YZNN = true;

    public e4ShJAO76Y(File folder) {
        this.folder = folder;
    }

    /** Where the player gets the URL from: the cached file, or the URL itself while not cached. */
    public String Wpcsr5rwW4ci79kv(String url) {
        File cached = com.facebook.ads.impl.assetcache.JHgTMnyJuBVSmTa8ODo.YFYwrfVGjpRChMz.FwmIziMH0aaGK5UQmsh1bn.get(url);
        return cached != null && cached.exists() ? android.net.Uri.fromFile(cached).toString() : url;
    }

    /** Shuts the server down; URLs are then played from the network. */
    public void Wpcsr5rwW4ci79kv() {
        Q7XFnivB0D7BKaiGWV9CJy0YZNN = false;
    }

    /** Fetches the URL into the folder; the file, or null when the fetch fails. */
    public static File fetch(File folder, String url) {
        File file = new File(folder, new Md5FileNameGenerator().Wpcsr5rwW4ci79kv(url));
        new File(file.getPath() + ".download").delete();
        try (InputStream in = new URL(url).openStream()) {
            YFYwrfVGjpRChMz cacheFile = new YFYwrfVGjpRChMz(file, null);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                cacheFile.Wpcsr5rwW4ci79kv(buffer, n);
            }
            cacheFile.mC2aBa23KjupeHjlBuTqvzeyf();
            com.facebook.ads.impl.assetcache.JHgTMnyJuBVSmTa8ODo.YFYwrfVGjpRChMz.FwmIziMH0aaGK5UQmsh1bn.put(url, file);
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /** Precaches one URL. */
    public class JHgTMnyJuBVSmTa8ODo implements Callable<Boolean> {
        public final String url;

        public JHgTMnyJuBVSmTa8ODo(String url) {
            this.url = url;
        }

        @Override
        public Boolean call() {
            return Q7XFnivB0D7BKaiGWV9CJy0YZNN && fetch(folder, url) != null;
        }
    }
}
