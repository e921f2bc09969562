// Stand-in for the Audience Network SDK's video controller's audio-focus owner.
package com.facebook.ads.impl.adviews;

public class AudioFocusOwner {
    public final VideoController this$0;

    public AudioFocusOwner(VideoController controller) {
        this.this$0 = controller;
    }
}
