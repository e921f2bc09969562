// Stand-in for AdColony's color parser: "#RRGGBB" or "#AARRGGBB".
package ads.webview.overlay;

import android.graphics.Color;

public final class ColorParser {
    public static int parse(String color) {
        return Color.parseColor(color);
    }
}
