// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a plain player for running the SDK on the JVM.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The playback state machine. Preparing a source buffers, then reads it on the main looper: a
 * source that cannot be read ends in an error, a readable one gives the video renderer its format
 * and becomes ready. Time runs while ready and playing, until the end of the media. Every event
 * reaches the listeners through the main looper; release stops them all.
 */
public final class ExoPlayerImpl {
    /** A position or duration that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** The stand-in decodes nothing, so every readable source plays as a clip of this length. */
    static final long MEDIA_DURATION_MS = 30_000;

    private final SimpleExoPlayer owner;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Runnable endOfMedia = this::onEndOfMedia;
    private ExtractorMediaSource source;
    private int playbackState = Player.STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = TIME_UNSET;
    private long positionMs;
    private long playingSinceMs;
    private boolean released;

    ExoPlayerImpl(SimpleExoPlayer owner) {
        this.owner = owner;
    }

    public void addListener(Player.EventListener listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare(ExtractorMediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) {
            return;
        }
        stopClock();
        source = mediaSource;
        if (resetPosition) {
            positionMs = 0;
        }
        if (resetState) {
            durationMs = TIME_UNSET;
        }
        setPlaybackState(Player.STATE_BUFFERING);
        handler.post(this::load);
    }

    /**
     * Unlike ExoPlayer, only state changes and errors reach listeners; timeline, tracks and
     * loading events are never sent.
     */
    private void load() {
        try {
            source.maybeThrowSourceInfoRefreshError();
        } catch (IOException e) {
            ExoPlaybackException error = ExoPlaybackException.createForSource(e);
            post(() -> {
                for (Player.EventListener listener : listeners) {
                    listener.onPlayerError(error);
                }
            });
            setPlaybackState(Player.STATE_IDLE);
            return;
        }
        durationMs = MEDIA_DURATION_MS;
        VideoRendererEventListener videoListener = owner.videoDebugListener;
        if (videoListener != null) {
            videoListener.onVideoInputFormatChanged(new Format());
        }
        setPlaybackState(Player.STATE_READY);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        stopClock();
        this.playWhenReady = playWhenReady;
        startClock();
        notifyStateChanged();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void seekTo(long positionMs) {
        if (released) {
            return;
        }
        stopClock();
        this.positionMs = Math.max(0, durationMs == TIME_UNSET ? positionMs : Math.min(positionMs, durationMs));
        if (playbackState == Player.STATE_ENDED) {
            playbackState = Player.STATE_READY;
            notifyStateChanged();
        }
        startClock();
        post(() -> {
            for (Player.EventListener listener : listeners) {
                listener.onPositionDiscontinuity();
            }
        });
    }

    public long getCurrentPosition() {
        if (!isClockRunning()) {
            return positionMs;
        }
        return Math.min(durationMs, positionMs + SystemClock.elapsedRealtime() - playingSinceMs);
    }

    public long getDuration() {
        return durationMs;
    }

    public void release() {
        stopClock();
        released = true;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        playbackState = Player.STATE_IDLE;
        source = null;
    }

    private boolean isClockRunning() {
        return playWhenReady && playbackState == Player.STATE_READY;
    }

    private void startClock() {
        if (isClockRunning()) {
            playingSinceMs = SystemClock.elapsedRealtime();
            handler.postDelayed(endOfMedia, durationMs - positionMs);
        }
    }

    private void stopClock() {
        positionMs = getCurrentPosition();
        playingSinceMs = SystemClock.elapsedRealtime();
        handler.removeCallbacks(endOfMedia);
    }

    private void onEndOfMedia() {
        stopClock();
        setPlaybackState(Player.STATE_ENDED);
    }

    private void setPlaybackState(int playbackState) {
        stopClock();
        this.playbackState = playbackState;
        startClock();
        notifyStateChanged();
    }

    private void notifyStateChanged() {
        boolean playWhenReady = this.playWhenReady;
        int playbackState = this.playbackState;
        post(() -> {
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        });
    }

    private void post(Runnable event) {
        if (!released) {
            handler.post(event);
        }
    }
}
