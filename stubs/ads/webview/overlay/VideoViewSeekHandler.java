// Stand-in for AdColony's VideoView.seek_to_time handler: moves its prepared player to "time" (ms).
package ads.webview.overlay;

import org.json.JSONObject;

import sdk.core.SdkUtils;

public final class VideoViewSeekHandler extends ViewHandler<AdVideoView> {
    public VideoViewSeekHandler(AdVideoView view) {
        super(view, view.id, view.container);
    }

    @Override
    public void apply(JSONObject json) {
        if (view.isPrepared) {
            view.mediaPlayer.seekTo(SdkUtils.getInt(json, "time"));
        }
    }
}
