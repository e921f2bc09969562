// Stand-in for the Audience Network SDK's impression listener base.
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG;

public abstract class ImpressionListener {
    public abstract void Wpcsr5rwW4ci79kv();
}
