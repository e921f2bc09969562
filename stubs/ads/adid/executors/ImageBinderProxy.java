// Stand-in for Google Mobile Ads' native image handed across as a binder.
package ads.adid.executors;

import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.IBinder;

public class ImageBinderProxy extends Binder implements DrawableImage {
    public final Drawable drawable;

    public ImageBinderProxy(Drawable drawable) {
        this.drawable = drawable;
    }

    public static DrawableImage asInterface(IBinder binder) {
        return binder instanceof DrawableImage ? (DrawableImage) binder : null;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
