// Stand-in for AdColony's VideoView.set_volume handler: sets its player's volume (0 to 1).
package ads.webview.overlay;

import org.json.JSONObject;

public final class VideoViewVolumeHandler extends ViewHandler<AdVideoView> {
    public VideoViewVolumeHandler(AdVideoView view) {
        super(view, view.id, view.container);
    }

    @Override
    public void apply(JSONObject json) {
        if (view.mediaPlayer != null) {
            float volume = (float) json.optDouble("volume");
            view.mediaPlayer.setVolume(volume, volume);
        }
    }
}
