package com.facebook.ads.impl.adviews;

import android.view.View;

/**
 * Click handler for the skip control. It reads the outer view's fields on each click, so later
 * changes to them take effect.
 */
public class SkipClickListener implements View.OnClickListener {
   public final RewardedFullScreenView this$0;

   public SkipClickListener(RewardedFullScreenView outer) {
      this.this$0 = outer;
   }

   @Override
   public void onClick(View v) {
      // The skip works only when the object is present, its check passes, skip seconds is nonzero
      // and there is a target to call.
      if(this.this$0.cqprZ2NqGtRy9X != null && this.this$0.cqprZ2NqGtRy9X.Wpcsr5rwW4ci79kv() && this.this$0.cqprZ2NqGtRy9X.getSkipSeconds() != 0 && this.this$0.EPI4in5cuf12LKgMFFYNkU9z7HGM != null) {
         this.this$0.EPI4in5cuf12LKgMFFYNkU9z7HGM.kqQW8JzQ7xED2KA();
      }

   }
}
