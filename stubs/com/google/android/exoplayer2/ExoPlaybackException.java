// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): a plain player for running the SDK on the JVM.
package com.google.android.exoplayer2;

import java.io.IOException;

/** A failure that stops playback; the player hands it to Player.EventListener.onPlayerError. */
public final class ExoPlaybackException extends Exception {
    /**
     * No error type is kept, unlike ExoPlayer; only the cause.
     */
    private ExoPlaybackException(Throwable cause) {
        super(cause);
    }

    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(cause);
    }
}
