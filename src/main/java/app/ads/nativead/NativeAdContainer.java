package app.ads.nativead;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Base class for a native ads container.
 */
public
class NativeAdContainer extends RelativeLayout
{
    /**
     * Adds no behaviour beyond RelativeLayout; only the Context constructor is provided.
     */
    public
    NativeAdContainer(final Context paramContext)
    {
        super(paramContext);
    }
}
