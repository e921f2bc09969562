package app.ads.sdk.player.controller;

import android.view.SurfaceView;

/**
 * The side of a player that draws into the ad's view.
 */
public interface PlayerViewListener {
    /**
     * Receives the surface view the video is drawn on.
     */
    void setVideoView(SurfaceView videoView);
}
