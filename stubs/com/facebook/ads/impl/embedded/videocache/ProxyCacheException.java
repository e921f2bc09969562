// Stand-in for the media cache's error (the embedded proxy video cache of the Audience Network SDK).
package com.facebook.ads.impl.embedded.videocache;

public class ProxyCacheException extends Exception {
    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
