// Stand-in for the Audience Network SDK's shake listener type.
package com.facebook.ads.impl.THOgGhY0QqW.shakedetector;

public class UX6MPcZKbE4D {
    public interface UX6MPcZKbE4D_2 extends YFYwrfVGjpRChMz.UX6MPcZKbE4D {
        void Wpcsr5rwW4ci79kv();
    }
}
