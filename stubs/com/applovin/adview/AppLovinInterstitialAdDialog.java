// Stand-in for the AppLovin SDK: shows a loaded interstitial; a tap is a click, dismissing it hides the ad.
package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

import standin.AdStandIn;

public final class AppLovinInterstitialAdDialog {
    private final Context context;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;
    private Dialog dialog;

    AppLovinInterstitialAdDialog(Context context) {
        this.context = context;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        this.clickListener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        dialog = AdStandIn.show(context, () -> {
            if (clickListener != null) {
                clickListener.adClicked(ad);
            }
        }, () -> {
            if (displayListener != null) {
                displayListener.adHidden(ad);
            }
        });
        if (displayListener != null) {
            displayListener.adDisplayed(ad);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
