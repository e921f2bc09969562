// Stand-in for the Audience Network SDK's ad request (its request parameters).
package com.facebook.ads.impl.placement;

public class JHgTMnyJuBVSmTa8ODo {
    public final com.facebook.ads.impl.adload.UX6MPcZKbE4D mC2aBa23KjupeHjlBuTqvzeyf;

    public JHgTMnyJuBVSmTa8ODo(com.facebook.ads.impl.adload.UX6MPcZKbE4D params) {
        this.mC2aBa23KjupeHjlBuTqvzeyf = params;
    }
}
