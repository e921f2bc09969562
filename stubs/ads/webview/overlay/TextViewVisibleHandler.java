// Stand-in for AdColony's TextView.set_visible handler: shows or hides its view.
package ads.webview.overlay;

public final class TextViewVisibleHandler extends VisibleHandler {
    public TextViewVisibleHandler(AdTextView view) {
        super(view, view.id, view.container);
    }
}
