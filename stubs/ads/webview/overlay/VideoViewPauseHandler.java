// Stand-in for AdColony's VideoView.pause handler: pauses its prepared player.
package ads.webview.overlay;

import org.json.JSONObject;

public final class VideoViewPauseHandler extends ViewHandler<AdVideoView> {
    public VideoViewPauseHandler(AdVideoView view) {
        super(view, view.id, view.container);
    }

    @Override
    public void apply(JSONObject json) {
        if (view.isPrepared) {
            view.mediaPlayer.pause();
        }
    }
}
