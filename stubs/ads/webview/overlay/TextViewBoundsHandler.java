// Stand-in for AdColony's TextView.set_bounds handler: moves and resizes its view.
package ads.webview.overlay;

public final class TextViewBoundsHandler extends BoundsHandler {
    public TextViewBoundsHandler(AdTextView view) {
        super(view, view.id, view.container);
    }
}
