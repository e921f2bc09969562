// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a plain player for running the SDK on the JVM.
package com.google.android.exoplayer2;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * A player with a video output. Playback runs in {@link #player}; the video renderer reports the
 * input format of a prepared source to {@link #videoDebugListener}.
 */
public class SimpleExoPlayer {
    public final ExoPlayerImpl player;
    public VideoRendererEventListener videoDebugListener;

    final DefaultRenderersFactory renderersFactory;
    final TrackSelector trackSelector;
    final DefaultLoadControl loadControl;
    private SurfaceHolder surfaceHolder;
    private Surface surface;
    private boolean ownsSurface;
    private float volume = 1f;

    public SimpleExoPlayer(DefaultRenderersFactory renderersFactory, TrackSelector trackSelector,
            DefaultLoadControl loadControl) {
        this.renderersFactory = renderersFactory;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        this.player = new ExoPlayerImpl(this);
    }

    /**
     * Unlike ExoPlayer, no holder callback is added, so a later surface change is not seen.
     */
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        removeSurfaceCallbacks();
        surfaceHolder = surfaceView == null ? null : surfaceView.getHolder();
        setVideoSurfaceInternal(surfaceHolder == null ? null : surfaceHolder.getSurface(), false);
    }

    /** Forgets the surface holder of a view set earlier. */
    public void removeSurfaceCallbacks() {
        surfaceHolder = null;
    }

    /** Sets the surface the video is drawn on; a surface the player owns is released when replaced. */
    public void setVideoSurfaceInternal(Surface surface, boolean ownsSurface) {
        if (this.surface != null && this.surface != surface && this.ownsSurface) {
            this.surface.release();
        }
        this.surface = surface;
        this.ownsSurface = ownsSurface;
    }

    /**
     * Only stored; unlike ExoPlayer, nothing applies it to audio.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void removeListener(Player.EventListener listener) {
        player.removeListener(listener);
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void release() {
        player.release();
        removeSurfaceCallbacks();
        setVideoSurfaceInternal(null, false);
        videoDebugListener = null;
    }
}
