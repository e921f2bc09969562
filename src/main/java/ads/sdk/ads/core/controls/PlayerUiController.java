package ads.sdk.ads.core.controls;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import ads.video.player.AbstractPlayerController;
import ads.video.player.PlayerController;

/**
 * Decides when the user may leave a video ad: once playback passes the skip offset (none when it
 * is negative) or the video ends, it tells its listener, once.
 */
public final class PlayerUiController implements PlayerController.Listener, Runnable {

    public interface Listener {
        void handleClose(PlayerController playerController);
    }

    public static final long TICK_MS = 250L;

    public PlayerController player;
    public long skipOffset;
    public Listener listener = null;
    public boolean enabled = false;
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Registers itself with the player's listeners; the cast requires player to be an
     * AbstractPlayerController.
     */
    public PlayerUiController(PlayerController player, ViewGroup adLayer, long skipOffset) {
        this.player = player;
        this.skipOffset = skipOffset;
        ((AbstractPlayerController) player).listeners.add(this);
    }

    @Override
    public void onPlaying() {
        handler.post(this);
    }

    @Override
    public void run() {
        // A negative skipOffset never enables here, only completion does; otherwise the check
        // repeats every TICK_MS (250 ms) until enabled.
        if (skipOffset >= 0 && player.getPosition() >= skipOffset) {
            enable();
        } else if (!enabled) {
            handler.postDelayed(this, TICK_MS);
        }
    }

    @Override
    public void onCompleted(PlayerController playerController) {
        enable();
    }

    public void enable() {
        // Stops the ticking first so run() cannot fire again; listener must be set by now, as it
        // is called without a null check.
        handler.removeCallbacks(this);
        if (!enabled) {
            enabled = true;
            listener.handleClose(player);
        }
    }

    public void release() {
        handler.removeCallbacks(this);
    }
}
