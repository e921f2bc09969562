// Stand-in for the Audience Network SDK's in-process interstitial loader: an ad fills when it has a
// placement id, and shows itself in AudienceNetworkActivity with the SDK's info row and event logger.
package com.facebook.ads.impl.interstitial;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdChoicesStyle;
import com.facebook.ads.impl.adviews.UX6MPcZKbE4D.UX6MPcZKbE4D_2;

import java.util.EnumSet;
import java.util.HashMap;

public class InterstitialLoader {
    public final e4ShJAO76Y holder;
    public final InterstitialController controller;
    public boolean FwmIziMH0aaGK5UQmsh1bn;

    public InterstitialLoader(e4ShJAO76Y holder, InterstitialController controller, Object listener) {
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
            controller.kqQW8JzQ7xED2KA.Wpcsr5rwW4ci79kv = AdStateMachine.YFYwrfVGjpRChMz.LOADED;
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
            if (controller.mC2aBa23KjupeHjlBuTqvzeyf instanceof com.facebook.ads.InterstitialAdListener) {
                ((com.facebook.ads.InterstitialAdListener) controller.mC2aBa23KjupeHjlBuTqvzeyf).onInterstitialDisplayed(holder.ad);
            }
        }
        return shown;
    }

    /**
     * The shown ad: its info row's ad-choices icons open the report flow through the activity's listener, a tap on
     * the ad is its click, and closing its activity dismisses it; the event logger gets its impression, click (the
     * ad's click action) and close. The placement id names the ad in the logged events.
     */
    public class Screen extends FrameLayout implements com.facebook.ads.impl.adviews.UX6MPcZKbE4D {
        public final com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre logger;
        public UX6MPcZKbE4D_2 listener;
        public com.facebook.ads.impl.adviews.components.JuN5VEf9iPtkFWF1IduULSKtL info;

        public Screen(AudienceNetworkActivity activity) {
            super(activity);
            logger = (com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre)
                    com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv(activity);
            setBackgroundColor(Color.DKGRAY);
            setOnClickListener(v -> {
                // The test ad has no landing page: its click action only logs the click.
                new com.facebook.ads.impl.clickaction.hCtzXGaOigqhCnyPKHB(activity, logger,
                        holder.placementId, null, new HashMap<>()).Wpcsr5rwW4ci79kv();
                if (controller.mC2aBa23KjupeHjlBuTqvzeyf != null) {
                    controller.mC2aBa23KjupeHjlBuTqvzeyf.onAdClicked(holder.ad);
                }
            });
        }

        @Override
        public void Wpcsr5rwW4ci79kv(Intent intent, Bundle bundle, AudienceNetworkActivity activity) {
            info = new com.facebook.ads.impl.adviews.components.JuN5VEf9iPtkFWF1IduULSKtL(activity,
                    holder.placementId, AdChoicesStyle.YFYwrfVGjpRChMz.DEFAULT, listener);
            info.Wpcsr5rwW4ci79kv("Test ad", true, 16, Color.WHITE);
            addView(info, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            activity.setContentView(this);
            logger.Wpcsr5rwW4ci79kv(holder.placementId, new HashMap<>());
        }

        @Override
        public void onDestroy() {
            logger.cq2SaTlhcsNvh9dZaOzucW(holder.placementId, new HashMap<>());
            controller.kqQW8JzQ7xED2KA.Wpcsr5rwW4ci79kv = null;
            if (controller.mC2aBa23KjupeHjlBuTqvzeyf instanceof com.facebook.ads.InterstitialAdListener) {
                ((com.facebook.ads.InterstitialAdListener) controller.mC2aBa23KjupeHjlBuTqvzeyf).onInterstitialDismissed(holder.ad);
            }
        }

        @Override
        public void setListener(UX6MPcZKbE4D_2 listener) {
            this.listener = listener;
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
