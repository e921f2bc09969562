/*
 * A Runnable that shows a long toast with the text from messageProvider and then applies
 * toastConfig's duration in milliseconds. It reuses nothing: a new toast replaces adFormat.toast
 * only when there is no toast, it has no view, or its view is not visible in a window.
 */
package com.facebook.ads.adchoices;

import android.view.View;
import android.widget.Toast;

public class ShowToastTask implements Runnable {

        public final AdFormat adFormat;

        public ShowToastTask(final AdFormat adFormat) {
            this.adFormat = adFormat;
        }

        @Override
        public void run() {

            // create and show a new toast unless the current one is still visible
            if (adFormat.toast == null || adFormat.toast.getView() == null || adFormat.toast.getView().getWindowVisibility() != View.VISIBLE) {
                adFormat.toast = Toast.makeText(adFormat.getContext(), adFormat.messageProvider.getMessage(), Toast.LENGTH_LONG);
                // The duration is applied after the new toast is stored and before show(), so it
                // takes effect for this showing.
                adFormat.setToastDuration(adFormat.toastConfig.getDurationMs());
                adFormat.toast.show();
            }
        }
    }
