// Stand-in for the Audience Network SDK's reporting-flow callback (mode chosen, flow finished).
package com.facebook.ads.impl.adviews;

public interface UX6MPcZKbE4D$wVWNKy8E2mQIQlirsX7e2U8N2h {
    void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D mode);

    void Wpcsr5rwW4ci79kv(boolean done);
}
