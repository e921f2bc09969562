// Stand-in for the media cache's file-name generator (the URL's MD5).
package com.facebook.ads.impl.embedded.videocache.diskcache;

public class Md5FileNameGenerator {
    public String Wpcsr5rwW4ci79kv(String url) {
        return app.ads.core.AdProcessUtils.hash("MD5", url);
    }
}
