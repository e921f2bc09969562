// Stand-in for the Audience Network SDK's in-process interstitial loader: an ad fills when it has a
// placement id, and shows itself in AudienceNetworkActivity.
package com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.ANCDjvaXo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.xZPxrOWXsrMGEFZZknO6AE.UX6MPcZKbE4D.UX6MPcZKbE4D_2;

import java.util.EnumSet;

public class RGg4GtDf3W8Z9nu217OF0Wiqre {
    public final e4ShJAO76Y holder;
    public final wVWNKy8E2mQIQlirsX7e2U8N2h controller;
    public boolean FwmIziMH0aaGK5UQmsh1bn;

    public RGg4GtDf3W8Z9nu217OF0Wiqre(e4ShJAO76Y holder, wVWNKy8E2mQIQlirsX7e2U8N2h controller, Object listener) {
        this.holder = holder;
        this.controller = controller;
    }

    /** Loads when the placement id is set; reports the no-fill error otherwise. */
    public void Wpcsr5rwW4ci79kv(EnumSet<com.facebook.ads.e4ShJAO76Y> flags, String bidPayload) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FwmIziMH0aaGK5UQmsh1bn = !TextUtils.isEmpty(holder.placementId);
            if (!FwmIziMH0aaGK5UQmsh1bn) {
                controller.Wpcsr5rwW4ci79kv(1001, null, "No fill");
                return;
            }
            controller.kqQW8JzQ7xED2KA.Wpcsr5rwW4ci79kv = UX6MPcZKbE4D.YFYwrfVGjpRChMz.LOADED;
            if (controller.mC2aBa23KjupeHjlBuTqvzeyf != null) {
                controller.mC2aBa23KjupeHjlBuTqvzeyf.onAdLoaded(holder.ad);
            }
        });
    }

    /** Shows a loaded ad once, in AudienceNetworkActivity. */
    public boolean Wpcsr5rwW4ci79kv() {
        boolean shown = FwmIziMH0aaGK5UQmsh1bn;
        FwmIziMH0aaGK5UQmsh1bn = false;
        if (shown) {
            AudienceNetworkActivity.next = Screen::new;
            holder.Wpcsr5rwW4ci79kv.startActivity(new Intent(holder.Wpcsr5rwW4ci79kv, AudienceNetworkActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (controller.mC2aBa23KjupeHjlBuTqvzeyf instanceof com.facebook.ads.l0WcJ65vukUZkO) {
                ((com.facebook.ads.l0WcJ65vukUZkO) controller.mC2aBa23KjupeHjlBuTqvzeyf).onInterstitialDisplayed(holder.ad);
            }
        }
        return shown;
    }

    /** The shown ad: a tap on it is a click; closing its activity dismisses it. */
    public class Screen extends TextView implements com.facebook.ads.KWdTIEPu2Nvumsrzvtwqc.xZPxrOWXsrMGEFZZknO6AE.UX6MPcZKbE4D {
        public Screen(AudienceNetworkActivity activity) {
            super(activity);
            setText("Test ad");
            setTextColor(Color.WHITE);
            setBackgroundColor(Color.DKGRAY);
            setGravity(Gravity.CENTER);
            setOnClickListener(v -> {
                if (controller.mC2aBa23KjupeHjlBuTqvzeyf != null) {
                    controller.mC2aBa23KjupeHjlBuTqvzeyf.onAdClicked(holder.ad);
                }
            });
        }

        @Override
        public void Wpcsr5rwW4ci79kv(Intent intent, Bundle bundle, AudienceNetworkActivity activity) {
            activity.setContentView(this);
        }

        @Override
        public void onDestroy() {
            controller.kqQW8JzQ7xED2KA.Wpcsr5rwW4ci79kv = null;
            if (controller.mC2aBa23KjupeHjlBuTqvzeyf instanceof com.facebook.ads.l0WcJ65vukUZkO) {
                ((com.facebook.ads.l0WcJ65vukUZkO) controller.mC2aBa23KjupeHjlBuTqvzeyf).onInterstitialDismissed(holder.ad);
            }
        }

        @Override
        public void setListener(UX6MPcZKbE4D_2 listener) {
        }

        @Override
        public void Wpcsr5rwW4ci79kv(Bundle outState) {
        }

        @Override
        public void Wpcsr5rwW4ci79kv(boolean visible) {
        }

        @Override
        public void FwmIziMH0aaGK5UQmsh1bn(boolean hasFocus) {
        }
    }
}
