package ads.video.player;

import android.net.Uri;

/**
 * A playback failure as the player error report carries it: the player, the state it was in, its
 * position, the media and the cause.
 */
public final class PlaybackError {
    public String playerName;
    public PlayerState placement;
    /**
     * In milliseconds, as getPosition reports it.
     */
    public long currentPosition;
    public Uri mediaUrl;
    public String message;

    public PlaybackError(AbstractPlayerController player, Uri mediaUrl, Throwable cause) {
        this.playerName = player.getName();
        // Captured when the error is built, so a later state change does not alter the report.
        this.placement = player.state;
        this.currentPosition = player.getPosition();
        this.mediaUrl = mediaUrl;
        // String.valueOf turns a null cause into the text "null" rather than throwing.
        this.message = String.valueOf(cause);
    }

    @Override
    public String toString() {
        return playerName + " in state " + placement.label + " at " + currentPosition + " ms playing " + mediaUrl
                + ": " + message;
    }
}
