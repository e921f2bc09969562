// Stand-in for AdColony's ImageView.set_visible handler: shows or hides its view.
package ads.webview.overlay;

public final class ImageViewVisibleHandler extends VisibleHandler {
    public ImageViewVisibleHandler(AdImageView view) {
        super(view, view.id, view.container);
    }
}
