package ads.video.player;

import android.net.Uri;

import app.ads.sdk.player.controller.PlayerViewListener;

/**
 * A video player as VideoAdBase drives it; AbstractPlayerController tells the listeners what it
 * does.
 */
public interface PlayerController extends PlayerViewListener {

    /** Each callback is optional. */
    interface Listener {
        /**
         * The empty defaults let a listener such as PlaybackTracker override only the callbacks it
         * uses.
         */
        default void onReady(PlayerController player) {
        }

        default void onPlaying() {
        }

        default void onCompleted(PlayerController player) {
        }

        default void onError(PlayerController player, PlaybackError error) {
        }
    }

    String getName();

    void setDataSource(Uri uri);

    void setVolume(float volume);

    void play();

    void pause();

    void release();

    /**
     * AdOverlay uses this to choose between pause and play on a tap.
     */
    boolean isPlaying();

    void seekTo(long position);

    /** The playback position in milliseconds. */
    long getPosition();
}
