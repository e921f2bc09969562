// Stand-in for the Audience Network SDK's loaded-ad data base (its client token).
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata;

public abstract class UX6MPcZKbE4D {
    public abstract String Wpcsr5rwW4ci79kv();
}
