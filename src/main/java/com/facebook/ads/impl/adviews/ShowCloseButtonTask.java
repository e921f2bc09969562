package com.facebook.ads.impl.adviews;

public class ShowCloseButtonTask implements Runnable {
   /**
    * Holds the view, not its toolbar, so a toolbar assigned after the task is created is still
    * found when it runs.
    */
   public final RewardedFullScreenView val$FwmIziMH0aaGK5UQmsh1bn;

   public ShowCloseButtonTask(RewardedFullScreenView outer) {
      this.val$FwmIziMH0aaGK5UQmsh1bn = outer;
   }

   @Override
   public void run() {
      // The view may not exist yet or may be gone, so both style changes are skipped together.
      if(this.val$FwmIziMH0aaGK5UQmsh1bn.soeLN2yrJdFih != null) {
         this.val$FwmIziMH0aaGK5UQmsh1bn.soeLN2yrJdFih.setCloseButtonStyle(FullScreenToolbar.GslAX78uqVFFGMu6cnc5.CROSS);
         this.val$FwmIziMH0aaGK5UQmsh1bn.soeLN2yrJdFih.Wpcsr5rwW4ci79kv(true);
      }

   }
}
