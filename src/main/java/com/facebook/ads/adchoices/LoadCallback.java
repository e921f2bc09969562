/*
 * Passes an ad load result on to the AdFormat it was built with. onLoaded acts at most once,
 * through the compareAndSet on loaded. It then hands the view's viewability checker and touch
 * recorder to the listener and starts the toast configuration. onError sets failed, makes the view
 * invisible while keeping its layout space, and calls the listener's onFailed.
 */
package com.facebook.ads.adchoices;

import android.view.View;

import com.facebook.ads.impl.adviews.webview.UX6MPcZKbE4D;

public class LoadCallback extends UX6MPcZKbE4D.Callback {

        public final AdFormat adFormat;

        public LoadCallback(final AdFormat adFormat) {
            super();
            this.adFormat = adFormat;
        }

        @Override
        public void onLoaded() {
            // loaded flips to true before the view and listener are checked, so if either is
            // missing on the first call, later calls also return early.
            if (!adFormat.loaded.compareAndSet(false, true)
                    || adFormat.viewRef.get() == null
                    || adFormat.listener == null) {
                return;
            }

            final UX6MPcZKbE4D adv = adFormat.viewRef.get();
            adFormat.listener.onLoaded(adv.getViewabilityChecker(), adv.getTouchDataRecorder());

            adFormat.toastConfig.start();
        }

        @Override
        public void onError(final int errorCode, final String errorMessage) {
            adFormat.failed = true;

            if (adFormat.viewRef.get() != null) {
                adFormat.viewRef.get().setVisibility(View.INVISIBLE);
            }

            if (adFormat.listener != null) {
                adFormat.listener.onFailed();
            }
        }
    }
