// Stand-in for the Audience Network SDK's rewarded/playable full-screen view (toolbar, skip, close).
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.widget.FrameLayout;

public class RewardedFullScreenView extends FrameLayout {
    public final com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j cq2SaTlhcsNvh9dZaOzucW =
            new com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j();
    public final com.facebook.ads.impl.visibility.UX6MPcZKbE4D uHun6sn7NkZfKSHsaNwT =
            new com.facebook.ads.impl.visibility.UX6MPcZKbE4D(this);
    public final com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo Q7XFnivB0D7BKaiGWV9CJy0YZNN;
    public final com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.yOFIhBOA4YvzFJ9j WzgcZWLSpR;
    public boolean Oi7rTOU7xxh4lENX6qsgwstUo;
    public Controller EPI4in5cuf12LKgMFFYNkU9z7HGM;
    public UX6MPcZKbE4D.UX6MPcZKbE4D_2 BxCjryhW4EkLOVkv6f5rp;
    public FullScreenToolbar soeLN2yrJdFih;
    public Skip cqprZ2NqGtRy9X;

    public RewardedFullScreenView(Context context, com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo logger,
            com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.yOFIhBOA4YvzFJ9j data) {
        super(context);
        this.Q7XFnivB0D7BKaiGWV9CJy0YZNN = logger;
        this.WzgcZWLSpR = data;
    }

    /** What ends the ad (close or skip). */
    public interface Controller {
        void kqQW8JzQ7xED2KA();
    }

    /** When the ad may be skipped. */
    public static class Skip {
        public int skipSeconds;
        public boolean skippable;

        public boolean Wpcsr5rwW4ci79kv() {
            return skippable;
        }

        public int getSkipSeconds() {
            return skipSeconds;
        }
    }
}
