// Stand-in for the media cache's size limit (total bytes kept in the cache folder).
package com.facebook.ads.impl.embedded.videocache.diskcache;

public class e4ShJAO76Y {
    public final long maxBytes;

    public e4ShJAO76Y(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
