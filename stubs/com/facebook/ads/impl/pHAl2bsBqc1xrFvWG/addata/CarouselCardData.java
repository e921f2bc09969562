// Stand-in for the Audience Network SDK's carousel card data (image and link).
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata;

public class CarouselCardData {
    public final AdImage kqQW8JzQ7xED2KA = new AdImage();
    /** Link. */
    public String mC2aBa23KjupeHjlBuTqvzeyf;
}
