package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG;

import android.content.Context;

import app.ads.core.AdProcessUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads one rewarded video ad. load() stores the context, host and request, registers a receiver
 * for this loader's own broadcasts and precaches the assets; the completion handler then either
 * runs the content load or hands the loader to the host.
 */
public class RewardedVideoLoader extends RewardedVideoAdapter {
    public String Q7XFnivB0D7BKaiGWV9CJy0YZNN;
    public TEWE7lC2A08QVyK1Fw1 WzgcZWLSpR;
    public Context GdkSkJzO81F8;
    public String gJ7jNV8Eq;
    public com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.UX6MPcZKbE4D cq2SaTlhcsNvh9dZaOzucW;
    public JHgTMnyJuBVSmTa8ODo ssdMmXjp9Nr880jv7fXHo9CS4NTm;
    public String uHun6sn7NkZfKSHsaNwT;
    public com.facebook.ads.impl.nhQC86hXFY9.YFYwrfVGjpRChMz HERUYRAeGxIrhGiOWUK;
    public long Hjl5Psrix5NVj;
    public RewardedVideoReceiver EXAPstx7dZ6OG1WvXGwIskyrk;
    public final AtomicBoolean TD6grT2cw3tqxeMm;
    /**
     * A random UUID string unique to each loader. It is handed to the receiver as the id its
     * action strings are built from, so each loader matches only broadcasts built from its own id.
     */
    public final String kqQW8JzQ7xED2KA;

    /**
     * Registers everything one request will need with the precache manager: the placement, a
     * single resource, a sized resource, then every URL in the request's list. An empty URL list
     * only skips the final loop.
     */
    public final void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.assetcache.YFYwrfVGjpRChMz precacheManager,
            com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.yOFIhBOA4YvzFJ9j adRequest) {
        // Reads the context field, so this must run after load() has stored ctx, as it does there.
        String placementId = adRequest.GdkSkJzO81F8.mC2aBa23KjupeHjlBuTqvzeyf;
        // The same shared size is passed as both dimensions for the placement entry.
        int precacheSize = com.facebook.ads.impl.adviews.precachesize.PrecacheSize.TD6grT2cw3tqxeMm;
        precacheManager.Wpcsr5rwW4ci79kv(placementId, precacheSize, precacheSize);
        precacheManager
          .Wpcsr5rwW4ci79kv(adRequest.Hjl5Psrix5NVj.FwmIziMH0aaGK5UQmsh1bn);
        // When the check on the stored context is true, both values are capped by the screen: on a
        // 1080 by 1920 screen, a value of 2400 capped by heightPixels becomes 1920 and a value of
        // 1600 capped by widthPixels becomes 1080. When it is false, both pass through unchanged,
        // since min with Integer.MAX_VALUE returns the request value.
        precacheManager.Wpcsr5rwW4ci79kv(adRequest.Hjl5Psrix5NVj.WzgcZWLSpR, 
          Math.min(
            com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.FwmIziMH0aaGK5UQmsh1bn(GdkSkJzO81F8)
              ? com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv.heightPixels
              : Integer.MAX_VALUE, 
            adRequest.Hjl5Psrix5NVj.uHun6sn7NkZfKSHsaNwT),
          com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.FwmIziMH0aaGK5UQmsh1bn(GdkSkJzO81F8)
            ? Math.min(
              com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv.widthPixels, adRequest.Hjl5Psrix5NVj.Q7XFnivB0D7BKaiGWV9CJy0YZNN)
            : 
            adRequest.Hjl5Psrix5NVj.Q7XFnivB0D7BKaiGWV9CJy0YZNN);

        // Each URL is registered with -1 for both dimensions, so these entries carry no size hint.
        for (String url : adRequest.cq2SaTlhcsNvh9dZaOzucW.FwmIziMH0aaGK5UQmsh1bn()) {
            precacheManager.Wpcsr5rwW4ci79kv(url, -1, -1);
        }
    }

    /**
     * Each loader gets a random UUID string at construction and a done flag that starts false.
     */
    public RewardedVideoLoader() {
        TD6grT2cw3tqxeMm = new AtomicBoolean();
        kqQW8JzQ7xED2KA = UUID.randomUUID().toString();
    }

    /**
     * Delegates to the stored request, so calling it before load() sets the field throws a
     * NullPointerException.
     */
    @Override
    public String uHun6sn7NkZfKSHsaNwT() {
        return this.cq2SaTlhcsNvh9dZaOzucW.Wpcsr5rwW4ci79kv();
    }

    /**
     * True only when the request has an entry; if v is set, the entry's flag must also be false. A
     * null entry always yields false, whatever v is.
     */
    public static boolean Wpcsr5rwW4ci79kv(com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.yOFIhBOA4YvzFJ9j adRequest, boolean v) {
        // adRequest and its Hjl5Psrix5NVj field must be non-null; only the entry read from it is
        // null-checked.
        com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.PCGaoKwLEYoSZIJ49Vks6wG entry = adRequest.Hjl5Psrix5NVj.Hjl5Psrix5NVj;
        return entry != null && (!v || !entry.uHun6sn7NkZfKSHsaNwT);
    }

    /**
     * Builds a fresh listener for every load and stores it in a field, replacing any earlier one.
     * The listener shares this loader's AtomicBoolean, so its completion callback marks this
     * loader as done.
     */
    public final void Wpcsr5rwW4ci79kv(Context ctx, boolean fullscreen, com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.yOFIhBOA4YvzFJ9j req) {
        // WzgcZWLSpR is the host stored by load(); if this is called before that, the listener
        // holds a null host, drops every event and only sets the done flag.
        ssdMmXjp9Nr880jv7fXHo9CS4NTm = new JHgTMnyJuBVSmTa8ODo(this, WzgcZWLSpR, TD6grT2cw3tqxeMm);
        AdProcessUtils.load(ctx, 
          com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.j7fMMpjYq3NrjYPIgenAHLMp.Wpcsr5rwW4ci79kv(req), 
          fullscreen, ssdMmXjp9Nr880jv7fXHo9CS4NTm);
    }

    /**
     * Starts a load for the host: registers this loader's receiver for its own broadcasts, queues the
     * ad's assets and precaches them; the completion handler then reports to the host.
     */
    public final void load(Context ctx, TEWE7lC2A08QVyK1Fw1 host,
            com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.yOFIhBOA4YvzFJ9j req, boolean forceRender) {
        // These fields are set first because the size computation and the completion handler read
        // them back from this loader.
        GdkSkJzO81F8 = ctx;
        WzgcZWLSpR = host;
        cq2SaTlhcsNvh9dZaOzucW = req;
        EXAPstx7dZ6OG1WvXGwIskyrk = new RewardedVideoReceiver(kqQW8JzQ7xED2KA, this, host);
        // Registration comes before any asset work, so the receiver is in place before the
        // completion handler can run. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(ctx).registerReceiver(EXAPstx7dZ6OG1WvXGwIskyrk, EXAPstx7dZ6OG1WvXGwIskyrk.Wpcsr5rwW4ci79kv());
        com.facebook.ads.impl.assetcache.YFYwrfVGjpRChMz precacheManager =
                new com.facebook.ads.impl.assetcache.YFYwrfVGjpRChMz(ctx);
        Wpcsr5rwW4ci79kv(precacheManager, req);
        // This loader is passed as both outer and inner loader, and vis is always true here, so a
        // precache failure reaches the host as a placement event instead of the false result.
        precacheManager.Wpcsr5rwW4ci79kv(new RtHHQDLyFLoBUQcAELhfob$UX6MPcZKbE4D(this, this, host, precacheManager, TD6grT2cw3tqxeMm, true, req, forceRender));
    }

    /**
     * Only unregisters when a lifecycle callback was stored. Any exception from unregistering is
     * swallowed, so destroy never throws from here.
     */
    @Override
    public void onDestroy() {
        if (EXAPstx7dZ6OG1WvXGwIskyrk != null) {
            try {
                LocalBroadcastManager.getInstance(GdkSkJzO81F8).unregisterReceiver(EXAPstx7dZ6OG1WvXGwIskyrk);
            } catch (Exception exception) {}
        }
    }
    
    /**
     * Callback base that holds the loader and host only weakly, so a pending callback does not
     * keep either alive. Subclasses receive the referents, which may already be null.
     */
    public abstract static class RGg4GtDf3W8Z9nu217OF0Wiqre
            implements com.facebook.ads.impl.assetcache.UX6MPcZKbE4D {
        public final com.facebook.ads.impl.assetcache.YFYwrfVGjpRChMz mC2aBa23KjupeHjlBuTqvzeyf;
        public final WeakReference<TEWE7lC2A08QVyK1Fw1> FwmIziMH0aaGK5UQmsh1bn;
        public final WeakReference<RewardedVideoLoader> Wpcsr5rwW4ci79kv;
        /**
         * Shared with the owning loader, so subclasses setting it mark that loader done.
         */
        public final AtomicBoolean kqQW8JzQ7xED2KA;
        public final boolean TD6grT2cw3tqxeMm;

        public RGg4GtDf3W8Z9nu217OF0Wiqre(RewardedVideoLoader adLoader, TEWE7lC2A08QVyK1Fw1 host,
          com.facebook.ads.impl.assetcache.YFYwrfVGjpRChMz pm,
          AtomicBoolean done, boolean vis) {
            this.Wpcsr5rwW4ci79kv = new WeakReference(adLoader);
            this.FwmIziMH0aaGK5UQmsh1bn = new WeakReference(host);
            this.mC2aBa23KjupeHjlBuTqvzeyf = pm;
            this.kqQW8JzQ7xED2KA = done;
            this.TD6grT2cw3tqxeMm = vis;
        }

        /**
         * Reports success unconditionally; null checks are left to the subclass.
         */
        @Override
        public void a() {
            Wpcsr5rwW4ci79kv(true, this.Wpcsr5rwW4ci79kv.get(), this.FwmIziMH0aaGK5UQmsh1bn.get());
        }

        /**
         * Does nothing if either weak reference has been cleared. When the visibility flag is set,
         * the host is told about the placement instead of being handed a failure result.
         */
        @Override
        public void b() {
            if (
              !(this.FwmIziMH0aaGK5UQmsh1bn.get() == null || 
              this.Wpcsr5rwW4ci79kv.get() == null)) {
                if (this.TD6grT2cw3tqxeMm) {
                    ((_UX6MPcZKbE4D) this.FwmIziMH0aaGK5UQmsh1bn
                    .get()).Wpcsr5rwW4ci79kv(this.Wpcsr5rwW4ci79kv.get(), 
                      com.facebook.ads.YFYwrfVGjpRChMz.kqQW8JzQ7xED2KA);
                } else {
                    Wpcsr5rwW4ci79kv(false, this.Wpcsr5rwW4ci79kv.get(), this.FwmIziMH0aaGK5UQmsh1bn.get());
                }
            }
        }

        public abstract void Wpcsr5rwW4ci79kv(boolean success, RewardedVideoLoader adLoader, TEWE7lC2A08QVyK1Fw1 host);
    }

    /**
     * Load listener passed to AdProcessUtils.load; it forwards events to the host only while both
     * the host and the loader are still reachable.
     */
    public static class JHgTMnyJuBVSmTa8ODo
            implements com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.contentload.JHgTMnyJuBVSmTa8ODo {
        public final WeakReference<TEWE7lC2A08QVyK1Fw1> FwmIziMH0aaGK5UQmsh1bn;
        public final AtomicBoolean mC2aBa23KjupeHjlBuTqvzeyf;
        public final WeakReference<RewardedVideoLoader> Wpcsr5rwW4ci79kv;

        public JHgTMnyJuBVSmTa8ODo(RewardedVideoLoader adLoader, TEWE7lC2A08QVyK1Fw1 host, AtomicBoolean done) {
            this.Wpcsr5rwW4ci79kv = new WeakReference(adLoader);
            this.FwmIziMH0aaGK5UQmsh1bn = new WeakReference(host);
            this.mC2aBa23KjupeHjlBuTqvzeyf = done;
        }

        @Override
        public void Wpcsr5rwW4ci79kv(com.facebook.ads.YFYwrfVGjpRChMz placement) {
            // Unlike a(), this leaves the done flag untouched.
            if (!(this.FwmIziMH0aaGK5UQmsh1bn.get() 
              == null || this.Wpcsr5rwW4ci79kv
              .get() == null)) {
                ((_UX6MPcZKbE4D) this.FwmIziMH0aaGK5UQmsh1bn.get()).Wpcsr5rwW4ci79kv(this.Wpcsr5rwW4ci79kv.get(), placement);
            }
        }

        /**
         * The done flag is set before the reachability check, so completion is recorded even if
         * the host or loader has already been collected.
         */
        @Override
        public void a() {
            this.mC2aBa23KjupeHjlBuTqvzeyf.set(true);
            if (!(this.FwmIziMH0aaGK5UQmsh1bn.get() 
              == null || this.Wpcsr5rwW4ci79kv
              .get() == null)) {
                ((_UX6MPcZKbE4D) this.FwmIziMH0aaGK5UQmsh1bn.get()).Wpcsr5rwW4ci79kv(this.Wpcsr5rwW4ci79kv.get());
            }
        }
    }
}
