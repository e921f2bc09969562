// Stand-in for the Audience Network SDK's video controller (its player view and audio focus).
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.VideoView;

public class EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$wVWNKy8E2mQIQlirsX7e2U8N2h {
    public final Player player;

    public EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$wVWNKy8E2mQIQlirsX7e2U8N2h(Context context) {
        this.player = new Player(context);
    }

    /** The player view, or null once released. */
    public static Player Wpcsr5rwW4ci79kv(EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$wVWNKy8E2mQIQlirsX7e2U8N2h controller) {
        return controller.player;
    }

    public Player getVideoView() {
        return player;
    }

    public static class Player extends VideoView {
        public Player(Context context) {
            super(context);
        }

        /** Plays, or pauses. */
        public void Wpcsr5rwW4ci79kv(boolean play) {
            if (play) {
                start();
            } else {
                pause();
            }
        }
    }
}
