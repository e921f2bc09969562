package ads.video.player;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the ad's layer, in the given colour around the video, pause playback when tapped and
 * resume it on the next tap.
 */
public final class AdOverlay implements View.OnClickListener {
    public PlayerController player;

    public AdOverlay(PlayerController player, ViewGroup adLayer, int color) {
        this.player = player;
        adLayer.setBackgroundColor(color);
        adLayer.setOnClickListener(this);
    }

    /**
     * Decides on the player's current state, so a tap while it is not playing, such as before
     * playback has begun, calls play().
     */
    @Override
    public void onClick(View clicked) {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }
}
