// Stand-in for Google Mobile Ads' native ad resources; ActivityLifecycle is a native ad's media content.
package app.ads.nativead;

import android.graphics.drawable.Drawable;

public interface BaseResource {
    interface ActivityLifecycle {
        Drawable getDrawable();
    }
}
