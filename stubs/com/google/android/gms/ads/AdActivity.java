// Stand-in for Google Mobile Ads (play-services-ads): the screen a shown interstitial fills; a tap
// on the ad is a click that leaves the app, Close dismisses it.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdActivity extends Activity {
    private InterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = InterstitialAd.showing;
        // Unlike the real activity, no served ad is rendered; the screen holds fixed text and
        // Close.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.DKGRAY);
        TextView content = new TextView(this);
        content.setText("Test ad");
        content.setTextColor(Color.WHITE);
        content.setGravity(Gravity.CENTER);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad != null && ad.getAdListener() != null) {
                    ad.getAdListener().onAdLeftApplication();
                }
            }
        });
        root.addView(content, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null && ad.getAdListener() != null) {
            ad.getAdListener().onAdClosed();
        }
        if (InterstitialAd.showing == ad) {
            InterstitialAd.showing = null;
        }
    }
}
