// Stand-in for the Audience Network SDK's public AdView: a banner that fills when it has a placement id
// and reports no fill otherwise; a tap on it is a click.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements UX6MPcZKbE4D {
    public final String placementId;
    public final AdSize size;
    public AdListener listener;
    public boolean destroyed;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        this.size = size;
        setText("Test ad");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Stops the banner's auto-refresh; this stand-in never refreshes on its own. */
    public void FwmIziMH0aaGK5UQmsh1bn() {
    }

    /** Loads the banner. */
    public void mC2aBa23KjupeHjlBuTqvzeyf() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            // Any non-empty placement id fills here; the real AdView asks the network and may
            // report no fill.
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(this, new YFYwrfVGjpRChMz(1001, "No fill"));
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    /** Destroys the banner: it reports nothing more. */
    public void Wpcsr5rwW4ci79kv() {
        destroyed = true;
        listener = null;
    }
}
