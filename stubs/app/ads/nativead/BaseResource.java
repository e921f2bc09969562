// Stand-in for Google Mobile Ads' native ad resources; MediaContent is a native ad's media content.
package app.ads.nativead;

import android.graphics.drawable.Drawable;

public interface BaseResource {
    interface MediaContent {
        Drawable getDrawable();
    }
}
