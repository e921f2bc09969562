package com.facebook.ads.impl.adviews.components;

import android.content.DialogInterface;

/**
 * Dialog button listener that marks the shared tracking params as two-step, then runs the
 * handler's click.
 */
public class TwoStepConfirmListener implements DialogInterface.OnClickListener {

  public final AdClickHandler this$1;

  public TwoStepConfirmListener(AdClickHandler handler) {
    this.this$1 = handler;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // Set before the click runs so that it goes into the tracking params. Because the map is
    // shared, each new click removes it first.
    this$1.val$mC2aBa23KjupeHjlBuTqvzeyf.put("is_two_step", "true");
    this$1.uHun6sn7NkZfKSHsaNwT();
  }
}
