// Stand-in for the Audience Network SDK's video controller's audio-focus owner.
package com.facebook.ads.impl.adviews;

public class AudioFocusOwner {
    public final EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$wVWNKy8E2mQIQlirsX7e2U8N2h this$0;

    public AudioFocusOwner(EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$wVWNKy8E2mQIQlirsX7e2U8N2h controller) {
        this.this$0 = controller;
    }
}
