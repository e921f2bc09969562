// Stand-in for the Audience Network SDK's web-ad view with its load state and on-screen notice.
package com.facebook.ads.adchoices;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.ads.impl.adviews.webview.UX6MPcZKbE4D;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdFormat extends FrameLayout {
    public final AtomicBoolean loaded = new AtomicBoolean();
    public final WeakReference<UX6MPcZKbE4D> viewRef;
    public final ToastConfig toastConfig;
    public final MessageProvider messageProvider;
    public Listener listener;
    public boolean failed;
    public Toast toast;

    public AdFormat(Context context, UX6MPcZKbE4D renderer, int toastDurationMs, MessageProvider messageProvider) {
        super(context);
        this.viewRef = new WeakReference<>(renderer);
        this.toastConfig = new ToastConfig(this, toastDurationMs);
        this.messageProvider = messageProvider;
        addView(renderer);
    }

    public void setToastDuration(int durationMs) {
        if (toast != null) {
            toast.setDuration(durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        }
    }

    public interface Listener {
        void onLoaded(com.facebook.ads.impl.visibility.UX6MPcZKbE4D viewability,
                com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j touchData);

        void onFailed();
    }

    public interface MessageProvider {
        String getMessage();
    }

    /** Shows the notice once the ad has loaded, when a duration is set. */
    public static class ToastConfig {
        private final AdFormat format;
        private final int durationMs;

        public ToastConfig(AdFormat format, int durationMs) {
            this.format = format;
            this.durationMs = durationMs;
        }

        public int getDurationMs() {
            return durationMs;
        }

        public void start() {
            if (durationMs > 0) {
                new Handler(Looper.getMainLooper()).post(new ShowToastTask(format));
            }
        }
    }
}
