// Stand-in for AdColony's ColorView.set_bounds handler: moves and resizes its view.
package ads.webview.overlay;

public final class ColorViewBoundsHandler extends BoundsHandler {
    public ColorViewBoundsHandler(AdColorView view) {
        super(view, view.id, view.container);
    }
}
