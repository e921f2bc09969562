package ad.banner.show;

import app.ads.error.SdkError;
import app.ads.network.InterstitialListener;

import android.os.Handler;
import android.os.Looper;

/**
 * Tells the app's listener, on the main thread, what happens to its ads.
 */
public final class ResultDispatcher {
    public static final int LOADED = 0, FAILED = 1, SHOWN = 2, CLICKED = 3, CLOSED = 4;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because it is set from any thread but read on the main thread. Clearing it also
     * silences events that are already posted.
     */
    public volatile InterstitialListener listener;

    public void onResult(boolean loaded, SdkError error) {
        post(loaded ? LOADED : FAILED, error);
    }

    public void onShown() {
        post(SHOWN, null);
    }

    public void onClicked() {
        post(CLICKED, null);
    }

    public void onClosed() {
        post(CLOSED, null);
    }

    /**
     * Events are always posted, never delivered inline, so the listener runs on the main thread in
     * the order the events were posted.
     */
    public void post(final int event, final SdkError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The field is read once, so a listener cleared partway through this event is not
                // half-used.
                InterstitialListener target = listener;
                if (target == null) {
                    return;
                }
                switch (event) {
                    case LOADED:
                        target.onAdLoaded();
                        break;
                    case FAILED:
                        // A FAILED event needs a non-null error.
                        target.onError(error.getMessage());
                        break;
                    case SHOWN:
                        target.onAdShown();
                        break;
                    case CLICKED:
                        target.onAdClicked();
                        break;
                    // Every other value, CLOSED included, is delivered as a close.
                    default:
                        target.onAdClosed();
                        break;
                }
            }
        });
    }
}
