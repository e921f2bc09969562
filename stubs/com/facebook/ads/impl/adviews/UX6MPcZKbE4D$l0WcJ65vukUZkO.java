// Stand-in for the Audience Network SDK's reporting option container.
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.LinearLayout;

public class UX6MPcZKbE4D$l0WcJ65vukUZkO extends LinearLayout {
    public UX6MPcZKbE4D$l0WcJ65vukUZkO(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
