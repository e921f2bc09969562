package ads.video.player;

import android.net.Uri;

import ads.markup.Creative;
import ads.markup.ResourceType;
import ads.sdk.ads.core.controls.PlayerUiController;
import ads.video.core.tracking.click.impl.ClickTracker;
import app.ads.core.Logger;
import app.ads.network.markup.rtb.InterstitialResource;
import common.util.DeviceUtils;

import java.util.List;

/**
 * Reports a video ad's playback to the ad's server: requests the VAST tracking URLs of "start"
 * when playback first starts (unless an earlier run got past the start) and of "complete" when it
 * ends.
 */
public final class PlaybackTracker implements PlayerController.Listener {
    public PlayerController player;
    public InterstitialResource adResponse;
    public String requestId;
    public String adUnit;
    public long playbackPosition;
    public boolean started = false;

    public PlaybackTracker(PlayerController player, PlayerUiController controller, InterstitialResource adResponse,
            String requestId, String adUnit, long playbackPosition, BaseAdFragment.PlaybackListener listener) {
        this.player = player;
        this.adResponse = adResponse;
        this.requestId = requestId;
        this.adUnit = adUnit;
        this.playbackPosition = playbackPosition;
        ((AbstractPlayerController) player).listeners.add(this);
    }

    @Override
    public void onPlaying() {
        // Both checks are needed. started stops a repeat when onPlaying fires again after a pause,
        // and a non-zero starting position stops it on resumed playback.
        if (!started && playbackPosition == 0L) {
            track("start");
        }
        started = true;
    }

    @Override
    public void onCompleted(PlayerController playerController) {
        // There is no guard here, so every completion, a replay included, reports "complete"
        // again.
        track("complete");
    }

    public void track(String event) {
        Logger.log(Logger.LogLevel.INFO, "Video ad event %s, request %s, ad unit %s", event, requestId, adUnit);
        // Every media creative of the response is tracked, not only the one played. Each URL is
        // requested once per event.
        for (Creative file : DeviceUtils.getCreatives(adResponse, ResourceType.MEDIA, true)) {
            // The list is iterated directly, so getList must not return null.
            List<String> urls = file.getList(event);
            for (String url : urls) {
                ClickTracker.send(Uri.parse(url));
            }
        }
    }

    /**
     * Removes the listener added in the constructor. The player must still be an
     * AbstractPlayerController for the cast to succeed.
     */
    public void release() {
        ((AbstractPlayerController) player).listeners.remove(this);
    }
}
