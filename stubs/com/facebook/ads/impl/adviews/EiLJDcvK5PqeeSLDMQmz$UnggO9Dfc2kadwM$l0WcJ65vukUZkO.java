// Stand-in for the Audience Network SDK's toolbar button.
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.ImageButton;

public class EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$l0WcJ65vukUZkO extends ImageButton {
    public EiLJDcvK5PqeeSLDMQmz$UnggO9Dfc2kadwM$l0WcJ65vukUZkO(Context context) {
        super(context);
    }
}
