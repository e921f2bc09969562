// Stand-in for the Audience Network SDK's video controller (its player view and audio focus).
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.VideoView;

public class VideoController {
    public final Player player;

    public VideoController(Context context) {
        this.player = new Player(context);
    }

    /** The player view, or null once released. */
    public static Player Wpcsr5rwW4ci79kv(VideoController controller) {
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
