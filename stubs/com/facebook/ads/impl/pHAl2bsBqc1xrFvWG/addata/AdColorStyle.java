// Stand-in for the Audience Network SDK's ad colour style.
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata;

public class AdColorStyle {
    public int accentColor = 0xFF4080FF;
    public int textColor = 0xFFFFFFFF;

    /** The accent colour, or the text colour. */
    public int Wpcsr5rwW4ci79kv(boolean accent) {
        return accent ? accentColor : textColor;
    }
}
