// Stand-in for the Audience Network SDK's carousel card data (image and link).
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata;

public class l0WcJ65vukUZkO {
    public final RGg4GtDf3W8Z9nu217OF0Wiqre kqQW8JzQ7xED2KA = new RGg4GtDf3W8Z9nu217OF0Wiqre();
    /** Link. */
    public String mC2aBa23KjupeHjlBuTqvzeyf;
}
