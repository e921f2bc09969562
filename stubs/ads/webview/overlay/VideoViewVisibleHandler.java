// Stand-in for AdColony's VideoView.set_visible handler: shows or hides its view.
package ads.webview.overlay;

public final class VideoViewVisibleHandler extends VisibleHandler {
    public VideoViewVisibleHandler(AdVideoView view) {
        super(view, view.id, view.container);
    }
}
