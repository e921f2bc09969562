package com.facebook.ads.impl.adviews.rewardlayout;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf;
import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdColorStyle;
import com.facebook.ads.impl.adviews.EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK;

import java.util.HashMap;

/**
 * Bottom bar holding an image and a text block, with a second view that stays hidden until shown.
 */
public class UX6MPcZKbE4D extends LinearLayout {
  /**
   * Spacing values are scaled by the density factor, so 12 and 16 become 24 and 32 pixels at a
   * factor of 2.
   */
  public static final int WzgcZWLSpR = (int)(joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn * 12);
  public static final int Q7XFnivB0D7BKaiGWV9CJy0YZNN = (int)(joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn * 16);

  public final RelativeLayout           kqQW8JzQ7xED2KA;
  public final com.facebook.ads.impl.adviews.components.UX6MPcZKbE4D        TD6grT2cw3tqxeMm;
  public final int                      GdkSkJzO81F8;
  public final ImageView                mC2aBa23KjupeHjlBuTqvzeyf;
  public final com.facebook.ads.impl.adviews.components.TitleBodyBlock         FwmIziMH0aaGK5UQmsh1bn;

  public UX6MPcZKbE4D(
      Context context,
      int imageSize,
      AdColorStyle orientation,
      com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo holder,
      com.facebook.ads.impl.adviews.UX6MPcZKbE4D.UX6MPcZKbE4D_2 presentation,
      boolean disableAutoplay,
      boolean hideImage,
      com.facebook.ads.impl.visibility.UX6MPcZKbE4D playerBinderProvider,
      yOFIhBOA4YvzFJ9j interaction) {

    super(context);

    this.GdkSkJzO81F8 = imageSize;

    mC2aBa23KjupeHjlBuTqvzeyf = new com.facebook.ads.impl.adviews.components.RGg4GtDf3W8Z9nu217OF0Wiqre(context);
    // The image view needs an id here because the text block's layout rule refers to it by id.
    joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(mC2aBa23KjupeHjlBuTqvzeyf, 0);
    joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(mC2aBa23KjupeHjlBuTqvzeyf);
    RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
    imageLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    imageLayoutParams.setMargins(0, 0, WzgcZWLSpR, 0);
    // A hidden image takes no space, so the text block sits at the left edge.
    if (hideImage) {
      mC2aBa23KjupeHjlBuTqvzeyf.setVisibility(GONE);
    }

    FwmIziMH0aaGK5UQmsh1bn = new com.facebook.ads.impl.adviews.components.TitleBodyBlock(
        context, orientation, true, disableAutoplay, true);
    FwmIziMH0aaGK5UQmsh1bn.setAlignment(Gravity.START);
    RelativeLayout.LayoutParams recyclerViewParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    recyclerViewParams.addRule(RelativeLayout.RIGHT_OF, mC2aBa23KjupeHjlBuTqvzeyf.getId());
    recyclerViewParams.addRule(RelativeLayout.CENTER_VERTICAL);

    TD6grT2cw3tqxeMm = new com.facebook.ads.impl.adviews.components.UX6MPcZKbE4D(
        context,
        true,
        false,
        EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARDED_VIDEO_AD_CLICK.FwmIziMH0aaGK5UQmsh1bn,
        orientation,
        holder,
        presentation,
        playerBinderProvider,
        interaction);
    // This view starts hidden and is shown only when the no-argument method is called.
    TD6grT2cw3tqxeMm.setVisibility(GONE);

    kqQW8JzQ7xED2KA = new RelativeLayout(context);
    joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv((View) kqQW8JzQ7xED2KA);
    kqQW8JzQ7xED2KA.addView(mC2aBa23KjupeHjlBuTqvzeyf, imageLayoutParams);
    kqQW8JzQ7xED2KA.addView(FwmIziMH0aaGK5UQmsh1bn, recyclerViewParams);

    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    addView(kqQW8JzQ7xED2KA, containerParams);

    // The background fades from fully transparent at the top to a near-black shade at the bottom.
    GradientDrawable backgroundGradient = new GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        new int[]{0x00000000, 0xff111111});

    backgroundGradient.setCornerRadius(0f);
    setBackground(backgroundGradient);
  }

  public void setInfo(com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.yOFIhBOA4YvzFJ9j componentConfig) {
    FwmIziMH0aaGK5UQmsh1bn.Wpcsr5rwW4ci79kv(componentConfig.WzgcZWLSpR.FwmIziMH0aaGK5UQmsh1bn,
        componentConfig.WzgcZWLSpR.mC2aBa23KjupeHjlBuTqvzeyf, null, false, false);

    // An empty map is passed, so no extra data goes with the click event.
    TD6grT2cw3tqxeMm.Wpcsr5rwW4ci79kv(componentConfig.Q7XFnivB0D7BKaiGWV9CJy0YZNN,
        componentConfig.EXAPstx7dZ6OG1WvXGwIskyrk, new HashMap<>());

    com.facebook.ads.impl.adviews.webview.RGg4GtDf3W8Z9nu217OF0Wiqre imageAdapter =
        new com.facebook.ads.impl.adviews.webview.RGg4GtDf3W8Z9nu217OF0Wiqre(mC2aBa23KjupeHjlBuTqvzeyf);
    // Width and height both use the image size from the constructor, so the image stays square.
    imageAdapter.Q7XFnivB0D7BKaiGWV9CJy0YZNN = GdkSkJzO81F8;
    imageAdapter.uHun6sn7NkZfKSHsaNwT = GdkSkJzO81F8;
    imageAdapter.Wpcsr5rwW4ci79kv(componentConfig.GdkSkJzO81F8.mC2aBa23KjupeHjlBuTqvzeyf);
  }

  public void Wpcsr5rwW4ci79kv() {
    TD6grT2cw3tqxeMm.setVisibility(VISIBLE);
  }

  // Stacks the views vertically in portrait and side by side otherwise.
  public void Wpcsr5rwW4ci79kv(int orientation) {
    joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn(TD6grT2cw3tqxeMm);
    boolean isVertical = orientation == Configuration.ORIENTATION_PORTRAIT;
    setOrientation(isVertical ? VERTICAL : HORIZONTAL);
    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
        isVertical ? LayoutParams.MATCH_PARENT : 0,
        LayoutParams.WRAP_CONTENT);
    containerParams.weight = 1f;

    LinearLayout.LayoutParams adViewParams = new LinearLayout.LayoutParams(
        isVertical ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    // The 16-unit gap goes above the view in portrait and to its left in landscape.
    adViewParams.setMargins(isVertical ? 0 : Q7XFnivB0D7BKaiGWV9CJy0YZNN, isVertical ? Q7XFnivB0D7BKaiGWV9CJy0YZNN : 0, 0, 0);
    adViewParams.gravity = Gravity.BOTTOM;

    kqQW8JzQ7xED2KA.setLayoutParams(containerParams);
    addView(TD6grT2cw3tqxeMm, adViewParams);
  }
}
