// Stand-in for AdColony's ColorView.set_visible handler: shows or hides its view.
package ads.webview.overlay;

public final class ColorViewVisibleHandler extends VisibleHandler {
    public ColorViewVisibleHandler(AdColorView view) {
        super(view, view.id, view.container);
    }
}
