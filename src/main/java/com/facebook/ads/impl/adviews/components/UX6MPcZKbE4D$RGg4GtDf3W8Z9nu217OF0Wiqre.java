package com.facebook.ads.impl.adviews.components;

import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.CarouselCardData;

/**
 * Holds the screen size and computes the aspect ratio of an ad's image.
 */

public class UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre {

  /**
   * Height and width are read once, when the class loads, so later changes to the screen size are
   * not picked up.
   */
  public static final int Wpcsr5rwW4ci79kv =
      joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv.heightPixels;
  public static final int FwmIziMH0aaGK5UQmsh1bn =
      joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv.widthPixels;

  /**
   * Returns the aspect ratio of the image contained in adResponseHolder.
   *
   * @param adResponseHolder ad holding the image
   * @return image aspect ratio or -1 if the image height is not positive
   */
  public static float Wpcsr5rwW4ci79kv(CarouselCardData adResponseHolder) {
    final com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.AdImage endCardImage =
        adResponseHolder.kqQW8JzQ7xED2KA;
    // Width divided by height. For example, 1200 by 600 gives 2.0. A height of zero or less
    // returns -1 and avoids a division by zero.
    final float imageAspectRatio =
            // Check to avoid 0 and < 0 height images.
            endCardImage.uHun6sn7NkZfKSHsaNwT <= 0 ? -1 :
                (float) endCardImage.Q7XFnivB0D7BKaiGWV9CJy0YZNN / endCardImage.uHun6sn7NkZfKSHsaNwT;
    return imageAspectRatio;
  }
}
