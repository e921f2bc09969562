// Stand-in for AdColony's overlay image view: shows an image file.
package ads.webview.overlay;

import android.content.Context;
import android.widget.ImageView;

public final class AdImageView extends ImageView {
    public final AdCommand command;
    public final int id;
    public final AdContainer container;
    public String adSessionId;
    public int viewX;
    public int viewY;
    public int viewWidth;
    public int viewHeight;
    public String filePath;
    public boolean dpiScaling;
    public boolean invertY;
    public boolean wrapContent;

    public AdImageView(Context context, AdCommand command, int id, AdContainer container) {
        super(context);
        this.command = command;
        this.id = id;
        this.container = container;
    }
}
