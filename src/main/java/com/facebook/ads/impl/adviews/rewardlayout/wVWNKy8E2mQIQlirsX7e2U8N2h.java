/*
 * Holds one ImageView in a container view and passes an image URL to a helper built around that
 * ImageView.
 */
package com.facebook.ads.impl.adviews.rewardlayout;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class wVWNKy8E2mQIQlirsX7e2U8N2h
    extends com.facebook.ads.impl.adviews.components.OGFTDv4Yr1vD0kF5Op0S {
  public final ImageView TD6grT2cw3tqxeMm;

  public wVWNKy8E2mQIQlirsX7e2U8N2h(Context context) {
    super(context);
    TD6grT2cw3tqxeMm = new ImageView(context);
    // With wrap-content width and match-parent height, the ImageView keeps the image's aspect
    // ratio at full parent height.
    TD6grT2cw3tqxeMm.setAdjustViewBounds(true);
    addView(TD6grT2cw3tqxeMm, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.MATCH_PARENT));
  }

  public void Wpcsr5rwW4ci79kv(String imageUrl) {
    // Each call builds a new helper for the same ImageView and runs its no-argument call before
    // passing the URL.
    com.facebook.ads.impl.adviews.webview.RGg4GtDf3W8Z9nu217OF0Wiqre imageAdapter =
        new com.facebook.ads.impl.adviews.webview.RGg4GtDf3W8Z9nu217OF0Wiqre(TD6grT2cw3tqxeMm);
    imageAdapter.Wpcsr5rwW4ci79kv();
    imageAdapter.Wpcsr5rwW4ci79kv(imageUrl);
  }
}
