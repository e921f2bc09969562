// Stand-in for the Audience Network SDK's public AdSize: a banner's width and height in dp (-1: the
// screen's width).
package com.facebook.ads;

public class AdSize {
    /** 90 dp high, full width. */
    public static final AdSize WzgcZWLSpR = new AdSize(-1, 90);
    /** 50 dp high, full width. */
    public static final AdSize GdkSkJzO81F8 = new AdSize(-1, 50);
    public static final AdSize kqQW8JzQ7xED2KA = new AdSize(320, 50);
    /** 250 dp high rectangle, full width. */
    public static final AdSize Q7XFnivB0D7BKaiGWV9CJy0YZNN = new AdSize(-1, 250);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
