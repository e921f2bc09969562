// Stand-in for AdColony's overlay color view: a plain colored rectangle.
package ads.webview.overlay;

import android.content.Context;
import android.view.View;

public final class AdColorView extends View {
    public final AdCommand command;
    public final int id;
    public final AdContainer container;
    public String adSessionId;
    public int viewX;
    public int viewY;
    public int viewWidth;
    public int viewHeight;
    public String color;

    public AdColorView(Context context, AdCommand command, int id, AdContainer container) {
        super(context);
        this.command = command;
        this.id = id;
        this.container = container;
    }
}
