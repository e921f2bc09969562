package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Completion handler for a batch of requests: every request in the batch is updated before the
 * adapter is notified, and it is notified once.
 */
public class BatchPrecacheHandler extends RewardedVideoLoader.RGg4GtDf3W8Z9nu217OF0Wiqre {
    public final com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.RewardedAdBatch val$GdkSkJzO81F8;

    public BatchPrecacheHandler(RewardedVideoLoader outerLoader, RewardedVideoLoader adLoader, TEWE7lC2A08QVyK1Fw1 host,
    com.facebook.ads.impl.assetcache.YFYwrfVGjpRChMz pm,
    AtomicBoolean done, boolean vis,
    com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.RewardedAdBatch batch) {
        super(adLoader, host, pm, done, vis);
        this.val$GdkSkJzO81F8 = batch;
    }

    @Override
    public void Wpcsr5rwW4ci79kv(boolean success, RewardedVideoLoader adLoader, TEWE7lC2A08QVyK1Fw1 host) {
        // Both referents must still be reachable; otherwise nothing in the batch changes and the
        // done flag stays unset.
        if (!(adLoader == null || host == null)) {
            // Set before the loop, so the shared flag marks the loader done even if a request in
            // the batch throws.
            this.kqQW8JzQ7xED2KA.set(true);

            for (com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.yOFIhBOA4YvzFJ9j adRequest : this.val$GdkSkJzO81F8.WzgcZWLSpR) {
                adRequest.Hjl5Psrix5NVj.cq2SaTlhcsNvh9dZaOzucW = (success ? this.mC2aBa23KjupeHjlBuTqvzeyf.FwmIziMH0aaGK5UQmsh1bn(adRequest.Hjl5Psrix5NVj.FwmIziMH0aaGK5UQmsh1bn) : adRequest.Hjl5Psrix5NVj.FwmIziMH0aaGK5UQmsh1bn);
                // The boolean result is discarded; the call is made only for its evaluation.
                RewardedVideoLoader.Wpcsr5rwW4ci79kv(adRequest, false);
            }
            // The adapter is reached only after the whole batch is processed, whether or not any
            // request succeeded.
            _UX6MPcZKbE4D asAdapter = (_UX6MPcZKbE4D) host;
            // Stored on the owner before the notification, so the callback can already read it.
            asAdapter.this$0.Q7XFnivB0D7BKaiGWV9CJy0YZNN = adLoader;
            asAdapter.this$0.TD6grT2cw3tqxeMm.Wpcsr5rwW4ci79kv(adLoader);
        }
    }
}
