// Stand-in for the Audience Network SDK's toolbar button.
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.ImageButton;

public class ToolbarButton extends ImageButton {
    public ToolbarButton(Context context) {
        super(context);
    }
}
