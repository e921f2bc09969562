/*
 * Dialog click listener that, on any button press, passes two values held by the given handler to
 * an object stored on the handler's outer instance.
 */
package com.facebook.ads.impl.adviews.components;

import android.content.DialogInterface;

public class UX6MPcZKbE4D$UX6MPcZKbE4D$YFYwrfVGjpRChMz implements DialogInterface.OnClickListener {

  public final AdClickHandler this$1;

  public UX6MPcZKbE4D$UX6MPcZKbE4D$YFYwrfVGjpRChMz(AdClickHandler handler) {
    this.this$1 = handler;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // When that object is null the click does nothing; the dialog and button index are never used.
    if (this$1.this$0.Hjl5Psrix5NVj != null) {
      ((com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre) this$1.this$0.Hjl5Psrix5NVj).Hjl5Psrix5NVj(
          this$1.val$FwmIziMH0aaGK5UQmsh1bn, this$1.val$mC2aBa23KjupeHjlBuTqvzeyf);
    }
  }
}
