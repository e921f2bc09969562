// Stand-in for AdColony's VideoView.play handler: starts its prepared player.
package ads.webview.overlay;

import org.json.JSONObject;

public final class VideoViewPlayHandler extends ViewHandler<AdVideoView> {
    public VideoViewPlayHandler(AdVideoView view) {
        super(view, view.id, view.container);
    }

    @Override
    public void apply(JSONObject json) {
        if (view.isPrepared) {
            view.mediaPlayer.start();
        }
    }
}
