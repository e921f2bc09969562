// Stand-in for the Audience Network SDK's ad image (URL, width, height).
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata;

public class AdImage {
    public String url;
    public int Q7XFnivB0D7BKaiGWV9CJy0YZNN;
    public int uHun6sn7NkZfKSHsaNwT;
}
