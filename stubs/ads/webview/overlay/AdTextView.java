// Stand-in for AdColony's overlay editable text view; alignment codes are 0 start, 1 center, 2 end.
package ads.webview.overlay;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;

public final class AdTextView extends EditText {
    public final AdCommand command;
    public final int id;
    public final AdContainer container;
    public String adSessionId;
    public int viewX;
    public int viewY;
    public int viewWidth;
    public int viewHeight;
    public int fontFamily;
    public int fontStyle;
    public int fontSize;
    public String backgroundColor;
    public String fontColor;
    public String text;
    public int alignX;
    public int alignY;

    public AdTextView(Context context, AdCommand command, int id, AdContainer container) {
        super(context);
        this.command = command;
        this.id = id;
        this.container = container;
    }

    public int toGravity(boolean horizontal, int align) {
        switch (align) {
            case 1:
                return horizontal ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL;
            case 2:
                return horizontal ? Gravity.RIGHT : Gravity.BOTTOM;
            default:
                return horizontal ? Gravity.LEFT : Gravity.TOP;
        }
    }
}
