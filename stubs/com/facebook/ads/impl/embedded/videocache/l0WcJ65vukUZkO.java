// Stand-in for the media cache's error (the embedded proxy video cache of the Audience Network SDK).
package com.facebook.ads.impl.embedded.videocache;

public class l0WcJ65vukUZkO extends Exception {
    public l0WcJ65vukUZkO(String message, Throwable cause) {
        super(message, cause);
    }
}
