// Stand-in for the Audience Network SDK's ad-content load listener.
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.contentload;

public interface JHgTMnyJuBVSmTa8ODo {
    void Wpcsr5rwW4ci79kv(com.facebook.ads.YFYwrfVGjpRChMz error);

    void a();
}
