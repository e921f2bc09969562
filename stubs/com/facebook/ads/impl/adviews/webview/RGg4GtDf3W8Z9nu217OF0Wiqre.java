// Stand-in for the Audience Network SDK's image loader (loads a URL into an image view off the main thread).
package com.facebook.ads.impl.adviews.webview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RGg4GtDf3W8Z9nu217OF0Wiqre {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    public final ImageView view;
    public int Q7XFnivB0D7BKaiGWV9CJy0YZNN = -1;
    public int uHun6sn7NkZfKSHsaNwT = -1;
    public VisibilityListener listener;

    public RGg4GtDf3W8Z9nu217OF0Wiqre(ImageView view) {
        this.view = view;
    }

    /** Clears the view. */
    public void Wpcsr5rwW4ci79kv() {
        view.setImageDrawable(null);
    }

    public void Wpcsr5rwW4ci79kv(final String url) {
        final Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
            final Bitmap loaded = bitmap != null && Q7XFnivB0D7BKaiGWV9CJy0YZNN > 0 && uHun6sn7NkZfKSHsaNwT > 0
                    ? Bitmap.createScaledBitmap(bitmap, Q7XFnivB0D7BKaiGWV9CJy0YZNN, uHun6sn7NkZfKSHsaNwT, true) : bitmap;
            main.post(() -> {
                if (loaded != null) {
                    view.setImageBitmap(loaded);
                }
                if (listener != null) {
                    listener.onVisibilityChanged(loaded != null);
                }
            });
        });
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }
}
