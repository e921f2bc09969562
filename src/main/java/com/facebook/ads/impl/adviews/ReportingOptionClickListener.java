package com.facebook.ads.impl.adviews;

import android.view.View;

import com.facebook.ads.impl.adreporting.JHgTMnyJuBVSmTa8ODo;
import com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz;

public class ReportingOptionClickListener implements View.OnClickListener {
  public final UX6MPcZKbE4D$GslAX78uqVFFGMu6cnc5 kqQW8JzQ7xED2KA;
  public final UX6MPcZKbE4D$e4ShJAO76Y FwmIziMH0aaGK5UQmsh1bn;
  public final JHgTMnyJuBVSmTa8ODo mC2aBa23KjupeHjlBuTqvzeyf;
  /**
   * A tap runs in this order: the row2 call, the depth increment, the path append, then either the
   * finish steps or the page rebuild.
   */
  @Override
  public void onClick(View view) {
    FwmIziMH0aaGK5UQmsh1bn.Wpcsr5rwW4ci79kv();
    UX6MPcZKbE4D$wVWNKy8E2mQIQlirsX7e2U8N2h rowCallback = kqQW8JzQ7xED2KA.mC2aBa23KjupeHjlBuTqvzeyf;
    JHgTMnyJuBVSmTa8ODo item = this.mC2aBa23KjupeHjlBuTqvzeyf;
    // The cast assumes the row's callback is always a ReportingRowCallback; any other type throws
    // ClassCastException before the depth changes.
    ReportingRowCallback callback = (ReportingRowCallback) rowCallback;
    UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre reportingView = callback.this$0;
    // The depth counter goes up on every tap; the header's back arrow decrements it.
    reportingView.WzgcZWLSpR++;
    YFYwrfVGjpRChMz flowData = reportingView.Q7XFnivB0D7BKaiGWV9CJy0YZNN;
    // Ids are stored as decimal strings, so an id of 7 is appended as "7".
    int itemId = item.FwmIziMH0aaGK5UQmsh1bn;
    // The chosen item's id is appended to the flow path before deciding whether the flow ends.
    flowData.FwmIziMH0aaGK5UQmsh1bn.add(String.valueOf(itemId));
    // An item without children ends the flow; otherwise its children are shown
    if (item.TD6grT2cw3tqxeMm.isEmpty()) {
      UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre finishedView = callback.this$0;
      YFYwrfVGjpRChMz finishedFlowData = finishedView.Q7XFnivB0D7BKaiGWV9CJy0YZNN;
      YFYwrfVGjpRChMz.UX6MPcZKbE4D displayMode = finishedView.uHun6sn7NkZfKSHsaNwT;
      // The end marker uses the current display mode's value followed by "_end".
      finishedFlowData.Wpcsr5rwW4ci79kv.add(displayMode.FwmIziMH0aaGK5UQmsh1bn + "_end");
      // The finished page is shown before the flow listener hears of the result.
      finishedView.FwmIziMH0aaGK5UQmsh1bn(item, finishedView.uHun6sn7NkZfKSHsaNwT);
      if (finishedView.TD6grT2cw3tqxeMm()) {
        finishedView.GdkSkJzO81F8();
      }
      UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre listenerOwner = callback.this$0;
      UX6MPcZKbE4D$JHgTMnyJuBVSmTa8ODo flowListener = listenerOwner.GdkSkJzO81F8;
      if (flowListener != null) {
        YFYwrfVGjpRChMz.UX6MPcZKbE4D ownerDisplayMode = listenerOwner.uHun6sn7NkZfKSHsaNwT;
        // Assumes any flow listener set here is of this weak-reference wrapper type.
        e4ShJAO76Y.wVWNKy8E2mQIQlirsX7e2U8N2h weakListener = (e4ShJAO76Y.wVWNKy8E2mQIQlirsX7e2U8N2h) flowListener;
        // The listener is held weakly, so its target may already be gone; then the result is
        // silently dropped.
        if (weakListener.FwmIziMH0aaGK5UQmsh1bn.get() != null) {
          weakListener.FwmIziMH0aaGK5UQmsh1bn.get().Wpcsr5rwW4ci79kv(item, ownerDisplayMode);
        }
      }
    } else {
      // With children, the page is rebuilt to show this item's options instead.
      UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv(callback.this$0, item);
    }
  }
  public ReportingOptionClickListener(UX6MPcZKbE4D$GslAX78uqVFFGMu6cnc5 row, UX6MPcZKbE4D$e4ShJAO76Y row2, JHgTMnyJuBVSmTa8ODo reportSink) {
    this.kqQW8JzQ7xED2KA = row;
    this.FwmIziMH0aaGK5UQmsh1bn = row2;
    this.mC2aBa23KjupeHjlBuTqvzeyf = reportSink;
  }
}
