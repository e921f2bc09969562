/*
 * Builds a vertical panel for one node of a reporting option tree. It stacks an optional header
 * row (back arrow, title and divider), an optional row showing the node's text beside the given
 * icon, and a container with one clickable option view per child node. The back arrow moves the
 * host view's current node up one level by following its parent link and decrementing a depth
 * counter, or it returns to the top level when there is no parent. Option clicks go to a listener
 * built from this panel, the option view and the child.
 */
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.core.AdProcessUtils;
import com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz;
import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf;
import com.facebook.ads.impl.adreporting.JHgTMnyJuBVSmTa8ODo;

public class UX6MPcZKbE4D$GslAX78uqVFFGMu6cnc5 extends LinearLayout {
  /**
   * Sizes in pixels, scaled from dp in the static block: header icon size, row icon size and
   * general padding.
   */
  public static final int kqQW8JzQ7xED2KA;
  public static final int TD6grT2cw3tqxeMm;
  public static final int GdkSkJzO81F8;
  public final JHgTMnyJuBVSmTa8ODo FwmIziMH0aaGK5UQmsh1bn;
  public final UX6MPcZKbE4D$wVWNKy8E2mQIQlirsX7e2U8N2h mC2aBa23KjupeHjlBuTqvzeyf;

  public UX6MPcZKbE4D$GslAX78uqVFFGMu6cnc5(Context context, final JHgTMnyJuBVSmTa8ODo sink, UX6MPcZKbE4D$wVWNKy8E2mQIQlirsX7e2U8N2h rowCallback, String title, YFYwrfVGjpRChMz icon) {
    super(context);
    this.FwmIziMH0aaGK5UQmsh1bn = sink;
    this.mC2aBa23KjupeHjlBuTqvzeyf = rowCallback;

    setOrientation(LinearLayout.VERTICAL);

    // Full width, wrapped height (-1 is MATCH_PARENT, -2 is WRAP_CONTENT); the three top-level
    // rows share this.
    final LinearLayout.LayoutParams option = new LinearLayout.LayoutParams(-1, -2);
    // If there's a title
    if (!TextUtils.isEmpty(title)) {
      // Add header
      // 1) Add back arrow:
      final ImageView tempHeaderIcon = new ImageView(getContext());
      tempHeaderIcon.setColorFilter(-10459280);
      tempHeaderIcon.setImageBitmap(AdProcessUtils.getBitmap(YFYwrfVGjpRChMz.BACK_ARROW));
      // The right padding is doubled to leave a gap between the arrow and the title.
      tempHeaderIcon.setPadding(0, GdkSkJzO81F8, GdkSkJzO81F8 * 2, GdkSkJzO81F8);
      LinearLayout.LayoutParams tempHeaderIconLayoutParams = new LinearLayout.LayoutParams(kqQW8JzQ7xED2KA, kqQW8JzQ7xED2KA);
      tempHeaderIcon.setOnClickListener(new OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
          // Assumes the callback passed in is a ReportingRowCallback; any other type throws
          // ClassCastException on click.
          ReportingRowCallback callback = (ReportingRowCallback) UX6MPcZKbE4D$GslAX78uqVFFGMu6cnc5.this.mC2aBa23KjupeHjlBuTqvzeyf;
          UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre reportingView = callback.this$0;
          JHgTMnyJuBVSmTa8ODo current = reportingView.Hjl5Psrix5NVj;
          // Step back to the parent item, or restart from the top level
          if (current == null) {
            callback.Wpcsr5rwW4ci79kv(false);
          } else {
            // Depth is lowered before either branch runs, so it drops by one whether the parent
            // exists or the view resets.
            reportingView.WzgcZWLSpR--;
            JHgTMnyJuBVSmTa8ODo parent = current.GdkSkJzO81F8;
            if (parent == null) {
              reportingView.Hjl5Psrix5NVj = null;
              // With no parent, the current node is cleared, "start" is recorded in the host's
              // collection, and the top level is rebuilt.
              reportingView.Q7XFnivB0D7BKaiGWV9CJy0YZNN.Wpcsr5rwW4ci79kv.add("start");
              reportingView.kqQW8JzQ7xED2KA();
            } else {
              UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv(reportingView, parent);
            }
          }
        }
      });
      // 2) Text View:
      final TextView textView = new TextView(getContext());
      // 17 is Gravity.CENTER.
      textView.setGravity(17);
      textView.setText(title);
      joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(textView, true, 16);
      textView.setTextColor(-14934495);
      LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(-1, -2);
      // The right margin equals the arrow's width, which balances the row so the title sits
      // centred across the whole header.
      textViewLayoutParams.setMargins(0, 0, kqQW8JzQ7xED2KA, 0);
      textViewLayoutParams.gravity = 17;
      final LinearLayout tempHeaderLayout = new LinearLayout(getContext());
      tempHeaderLayout.setOrientation(LinearLayout.HORIZONTAL);
      tempHeaderLayout.addView(tempHeaderIcon, tempHeaderIconLayoutParams);
      tempHeaderLayout.addView(textView, textViewLayoutParams);
      tempHeaderLayout.setPadding(0, 0, 0, 0);
      // 3) Add line:
      final View view = new View(getContext());
      // A divider one pixel high that spans the full width.
      view.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
      joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(view, -10459280);

      addView(tempHeaderLayout, option);
      addView(view);
    }
    // Show the item's text with an icon if present
    if (!TextUtils.isEmpty(FwmIziMH0aaGK5UQmsh1bn.kqQW8JzQ7xED2KA)) {
      String tempIconSrc = FwmIziMH0aaGK5UQmsh1bn.kqQW8JzQ7xED2KA;
      final ImageView imageView = new ImageView(getContext());
      imageView.setColorFilter(-10459280);
      LinearLayout.LayoutParams iconDimensions = new LinearLayout.LayoutParams(TD6grT2cw3tqxeMm, TD6grT2cw3tqxeMm);
      // 16 is Gravity.CENTER_VERTICAL, which aligns the small icon with the text line.
      iconDimensions.gravity = 16;
      imageView.setImageBitmap(AdProcessUtils.getBitmap(icon));
      // Icon Text:
      final TextView iconTextView = new TextView(getContext());
      joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(iconTextView, true, 14);
      iconTextView.setTextColor(-10459280);
      final LinearLayout.LayoutParams iconTextViewLayoutParams = new LinearLayout.LayoutParams(-1, -2);
      iconTextView.setText(tempIconSrc);
      iconTextView.setPadding(GdkSkJzO81F8, 0, 0, 0);
      final LinearLayout iconLinearLayout = new LinearLayout(getContext());
      iconLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
      iconLinearLayout.addView(imageView, iconDimensions);
      iconLinearLayout.addView(iconTextView, iconTextViewLayoutParams);
      iconLinearLayout.setPadding(0, GdkSkJzO81F8, 0, GdkSkJzO81F8);

      addView(iconLinearLayout, option);
    }

    final ReportingOptionContainer optionContainer = new ReportingOptionContainer(getContext());
    // Adds one option view per child, in list order. The child list must not be null, but it may
    // be empty, which leaves the container blank.
    for (JHgTMnyJuBVSmTa8ODo child : FwmIziMH0aaGK5UQmsh1bn.TD6grT2cw3tqxeMm) {
      UX6MPcZKbE4D$e4ShJAO76Y tempOptionView = new UX6MPcZKbE4D$e4ShJAO76Y(getContext());
      // Labels each option with the child's text and passes null as the second argument.
      tempOptionView.Wpcsr5rwW4ci79kv(child.mC2aBa23KjupeHjlBuTqvzeyf, null);
      tempOptionView.setOnClickListener(new ReportingOptionClickListener(this, tempOptionView, child));
      optionContainer.addView(tempOptionView);
    }
    optionContainer.setPadding(0, GdkSkJzO81F8, 0, 0);
    addView(optionContainer, option);
  }

  static {
    float density = joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn;
    // The int cast truncates. At density 2.0 the sizes become 80, 40 and 20; at density 1.33 the
    // padding is 13, not 13.3.
    kqQW8JzQ7xED2KA = (int) (40.0f * density);
    TD6grT2cw3tqxeMm = (int) (20.0f * density);
    GdkSkJzO81F8 = (int) (density * 10.0f);
  }
}
