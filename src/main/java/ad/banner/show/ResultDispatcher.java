package ad.banner.show;

import app.ads.error.AdError2;
import app.ads.network.AdListener2;

import android.os.Handler;
import android.os.Looper;

/**
 * Tells the app's listener, on the main thread, what happens to its ads.
 */
public final class ResultDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile AdListener2 listener;

    public void onResult(final boolean loaded, final AdError2 error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdListener2 target = listener;
                if (target == null) {
                    return;
                }
                if (loaded) {
                    target.onAdLoaded();
                } else {
                    target.onError(error.getMessage());
                }
            }
        });
    }

    public void onShown() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShown();
                }
            }
        });
    }

    public void onClicked() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
    }

    public void onClosed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
