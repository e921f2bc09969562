/*
 * Callback that captures an outer loader, a request object and a flag, and passes the other
 * arguments to its superclass. When Wpcsr5rwW4ci79kv runs with a non-null loader and host, it sets
 * kqQW8JzQ7xED2KA to true and fills cq2SaTlhcsNvh9dZaOzucW on the request's Hjl5Psrix5NVj. It then
 * either calls the outer loader's Wpcsr5rwW4ci79kv again or gives the loader to the host's
 * enclosing object.
 */
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG;

import java.util.concurrent.atomic.AtomicBoolean;

public class RtHHQDLyFLoBUQcAELhfob$UX6MPcZKbE4D
  extends RewardedVideoLoader.RGg4GtDf3W8Z9nu217OF0Wiqre {
    public final com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.yOFIhBOA4YvzFJ9j val$GdkSkJzO81F8;
    public final RewardedVideoLoader val$Q7XFnivB0D7BKaiGWV9CJy0YZNN;
    public final boolean val$WzgcZWLSpR;

    public RtHHQDLyFLoBUQcAELhfob$UX6MPcZKbE4D(
      RewardedVideoLoader outerLoader, RewardedVideoLoader adLoader, TEWE7lC2A08QVyK1Fw1 host,
      com.facebook.ads.impl.assetcache.YFYwrfVGjpRChMz pm, 
      AtomicBoolean done, boolean vis,
      com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.yOFIhBOA4YvzFJ9j req, boolean forceRender) {
        // Only outerLoader, req and forceRender are kept here; the other arguments go to the
        // superclass.
        super( adLoader, host, pm, done, vis);
        this.val$Q7XFnivB0D7BKaiGWV9CJy0YZNN = outerLoader;
        this.val$GdkSkJzO81F8 = req;
        this.val$WzgcZWLSpR = forceRender;
    }

    @Override
    public void Wpcsr5rwW4ci79kv(boolean success, RewardedVideoLoader adLoader, TEWE7lC2A08QVyK1Fw1 host) {
        // If either argument is null, nothing is done.
        if (!(adLoader == null || host == null)) {
            this.kqQW8JzQ7xED2KA.set(true);
            // On success the value passes through mC2aBa23KjupeHjlBuTqvzeyf; otherwise it is
            // copied unchanged.
            this.val$GdkSkJzO81F8.Hjl5Psrix5NVj.cq2SaTlhcsNvh9dZaOzucW = (success ? this.mC2aBa23KjupeHjlBuTqvzeyf.FwmIziMH0aaGK5UQmsh1bn(this.val$GdkSkJzO81F8.Hjl5Psrix5NVj.FwmIziMH0aaGK5UQmsh1bn) : this.val$GdkSkJzO81F8.Hjl5Psrix5NVj.FwmIziMH0aaGK5UQmsh1bn);
            // The static check on the outer loader's cq2SaTlhcsNvh9dZaOzucW, called with false,
            // picks the branch.
            if (RewardedVideoLoader.Wpcsr5rwW4ci79kv((com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.yOFIhBOA4YvzFJ9j) this.val$Q7XFnivB0D7BKaiGWV9CJy0YZNN.cq2SaTlhcsNvh9dZaOzucW, false)) {
                this.val$Q7XFnivB0D7BKaiGWV9CJy0YZNN.Wpcsr5rwW4ci79kv(
                    this.val$Q7XFnivB0D7BKaiGWV9CJy0YZNN.GdkSkJzO81F8,
                    this.val$WzgcZWLSpR, 
                    this.val$GdkSkJzO81F8);
            } else {
                // Throws ClassCastException if host is not a _UX6MPcZKbE4D.
                _UX6MPcZKbE4D asAdapter = (_UX6MPcZKbE4D) host;
                asAdapter.this$0.Q7XFnivB0D7BKaiGWV9CJy0YZNN = adLoader;
                asAdapter.this$0.TD6grT2cw3tqxeMm.Wpcsr5rwW4ci79kv( adLoader);
            }
        }
    }
}
