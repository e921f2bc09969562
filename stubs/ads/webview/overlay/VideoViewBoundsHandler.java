// Stand-in for AdColony's VideoView.set_bounds handler: moves and resizes its view.
package ads.webview.overlay;

public final class VideoViewBoundsHandler extends BoundsHandler {
    public VideoViewBoundsHandler(AdVideoView view) {
        super(view, view.id, view.container);
    }
}
