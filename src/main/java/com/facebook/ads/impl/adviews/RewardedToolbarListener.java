package com.facebook.ads.impl.adviews;

import app.ads.core.AdProcessUtils;
import com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre;

import java.util.HashMap;
import java.util.Map;

public class RewardedToolbarListener implements FullScreenToolbar.ToolbarListener {
   public final RewardedFullScreenView this$0;

   public RewardedToolbarListener(RewardedFullScreenView outer) {
      this.this$0 = outer;
   }

   /**
    * Exactly one branch runs per tap; the end branches are reached only when the context check
    * fails.
    */
   @Override
   public void a() {
      // When the check on the current context passes, an event is sent with the touch data added;
      // otherwise the code falls through to the end-handling branches.
      if(this.this$0.cq2SaTlhcsNvh9dZaOzucW.Wpcsr5rwW4ci79kv(this.this$0.getContext())) {
         // A new map is made on each call, so parameters never carry over between taps.
         Map<String, String> eventParams = new HashMap<>();
         this.this$0.uHun6sn7NkZfKSHsaNwT.Wpcsr5rwW4ci79kv(eventParams);
         // This is put after the owner fills the map, so it replaces any "touch" entry the owner
         // added.
         eventParams.put("touch", AdProcessUtils.formatTouchData(this.this$0.cq2SaTlhcsNvh9dZaOzucW.mC2aBa23KjupeHjlBuTqvzeyf()));
         ((RGg4GtDf3W8Z9nu217OF0Wiqre) this.this$0.Q7XFnivB0D7BKaiGWV9CJy0YZNN).Q7XFnivB0D7BKaiGWV9CJy0YZNN(this.this$0.WzgcZWLSpR.EXAPstx7dZ6OG1WvXGwIskyrk, eventParams);
      } else if(!this.this$0.Oi7rTOU7xxh4lENX6qsgwstUo && this.this$0.EPI4in5cuf12LKgMFFYNkU9z7HGM != null) {
         // The flag is set before the call, so this branch runs at most once per instance.
         this.this$0.Oi7rTOU7xxh4lENX6qsgwstUo = true;
         this.this$0.EPI4in5cuf12LKgMFFYNkU9z7HGM.kqQW8JzQ7xED2KA();
      } else if(!this.this$0.Oi7rTOU7xxh4lENX6qsgwstUo) {
         // not ended yet and nothing to end: no report
         ;
      } else if(this.this$0.BxCjryhW4EkLOVkv6f5rp != null) {
         // This is reached only after the flag was set and when the listener is present.
         this.this$0.BxCjryhW4EkLOVkv6f5rp.a(EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARDED_VIDEO_END_ACTIVITY.FwmIziMH0aaGK5UQmsh1bn);
      }

   }
}
