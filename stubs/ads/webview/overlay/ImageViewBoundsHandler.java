// Stand-in for AdColony's ImageView.set_bounds handler: moves and resizes its view.
package ads.webview.overlay;

public final class ImageViewBoundsHandler extends BoundsHandler {
    public ImageViewBoundsHandler(AdImageView view) {
        super(view, view.id, view.container);
    }
}
