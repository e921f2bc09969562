package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Explode;
import android.transition.TransitionSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.impl.THOgGhY0QqW.network.LinkOpener;
import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf;
import com.facebook.ads.impl.adreporting.JHgTMnyJuBVSmTa8ODo;

/**
 * Full-screen overlay view: every panel is shown inside one dimmed RelativeLayout, and each show
 * call replaces whatever that layout held before.
 */
public class ReportingOverlayView extends UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre {
   /**
    * Base spacing unit, 8 scaled by the density factor; at a factor of 2.0 it is 16 px, so side
    * padding (twice the unit) is 32 px.
    */
   public static final int gJ7jNV8Eq = (int) (joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn * 8.0F);
   /**
    * Field initializers run after the superclass constructor, so getContext() is already set here.
    * Every panel is later placed inside this layout.
    */
   public final RelativeLayout HERUYRAeGxIrhGiOWUK = new RelativeLayout(this.getContext());

   public ReportingOverlayView(Context context, com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo adInfo, String placementId, UX6MPcZKbE4D adView, UX6MPcZKbE4D.UX6MPcZKbE4D_2 presentation) {
      super(context, adInfo, placementId, adView, presentation);
      // The backdrop fills the whole view (-1 is MATCH_PARENT in both directions), so a tap
      // anywhere outside a panel reaches its click listener.
      this.addView(this.HERUYRAeGxIrhGiOWUK, new RelativeLayout.LayoutParams(-1, -1));
      // Semi-transparent black backdrop
      joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv((View) this.HERUYRAeGxIrhGiOWUK, -1728053248);
      // Tapping the dimmed area outside a panel passes false to the listener. The panels
      // themselves are made clickable so taps on them are not passed through to this listener.
      this.HERUYRAeGxIrhGiOWUK.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            ((ReportingRowCallback) ReportingOverlayView.this.EXAPstx7dZ6OG1WvXGwIskyrk).Wpcsr5rwW4ci79kv(false);
         }
      });
   }

   /**
    * Layout params for a panel pinned to the parent's bottom (rule 12 is ALIGN_PARENT_BOTTOM).
    * With expand true it fills the height, otherwise it wraps its content (-2).
    */
   public static RelativeLayout.LayoutParams FwmIziMH0aaGK5UQmsh1bn(boolean expand) {
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, expand?-1:-2);
      params.addRule(12);
      return params;
   }

   /**
    * Queues the animation for the next layout change, so it must run before the backdrop's
    * children are swapped. API 21+ gets bounds change plus explode played together (ordering 0);
    * older levels use the helper's single-argument form.
    */
   private void GdkSkJzO81F8_2() {
      if(Build.VERSION.SDK_INT >= 21) {
         TransitionSet transition = new TransitionSet();
         transition.setOrdering(0);
         transition.addTransition(new ChangeBounds()).addTransition(new Explode());
         joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(this, transition);
      } else {
         joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(this);
      }

   }

   @Override
   public boolean TD6grT2cw3tqxeMm() {
      // Always false for this view.
      return false;
   }

   @Override
   public void FwmIziMH0aaGK5UQmsh1bn(JHgTMnyJuBVSmTa8ODo item, com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D displayMode) {
      // NONE shows nothing and leaves the current panel in place.
      if(displayMode != com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D.NONE) {
         // Every mode other than NONE and REPORT, such as HIDE, gets the hide text, icon and
         // colour.
         boolean report = displayMode == com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D.REPORT;
         UX6MPcZKbE4D$YFYwrfVGjpRChMz.JHgTMnyJuBVSmTa8ODo config = new UX6MPcZKbE4D$YFYwrfVGjpRChMz.JHgTMnyJuBVSmTa8ODo(this.getContext());
         config.FwmIziMH0aaGK5UQmsh1bn = this.EXAPstx7dZ6OG1WvXGwIskyrk;
         config.mC2aBa23KjupeHjlBuTqvzeyf = report?com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.GdkSkJzO81F8(this.getContext()).Wpcsr5rwW4ci79kv("finished_report_ad", "Ad reported."):com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.GdkSkJzO81F8(this.getContext()).Wpcsr5rwW4ci79kv("finished_hide_ad", "Ad hidden.");
         config.kqQW8JzQ7xED2KA = com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.mC2aBa23KjupeHjlBuTqvzeyf(this.getContext());
         config.TD6grT2cw3tqxeMm = item.mC2aBa23KjupeHjlBuTqvzeyf;
         config.GdkSkJzO81F8 = report?com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz.REPORT_AD:com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz.HIDE_AD;
         // Accent colour as packed ARGB ints, one for report and one for hide.
         config.WzgcZWLSpR = report?-552389:-13272859;
         config.cq2SaTlhcsNvh9dZaOzucW = this.cq2SaTlhcsNvh9dZaOzucW;
         UX6MPcZKbE4D$YFYwrfVGjpRChMz widget = new UX6MPcZKbE4D$YFYwrfVGjpRChMz(config, null);
         joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv((View) widget, -1);
         // Unlike the menu panels, this passes only the view and not a built transition set.
         joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv(this);
         // Removing before adding keeps at most one panel on the backdrop; the other show paths do
         // the same.
         this.HERUYRAeGxIrhGiOWUK.removeAllViews();
         // The confirmation fills the whole height, where the menus only wrap their content.
         this.HERUYRAeGxIrhGiOWUK.addView(widget, FwmIziMH0aaGK5UQmsh1bn(true));
      }
   }

   /**
    * Replaces the backdrop content with a bottom sheet for the chosen item. Any mode other than
    * REPORT gets the hide title and icon.
    */
   @Override
   public void Wpcsr5rwW4ci79kv(JHgTMnyJuBVSmTa8ODo item, com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D displayMode) {
      boolean report = displayMode == com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D.REPORT;
      String title = report?com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.GdkSkJzO81F8(this.getContext()).Wpcsr5rwW4ci79kv("report_ad", "Report Ad"):com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.GdkSkJzO81F8(this.getContext()).Wpcsr5rwW4ci79kv("hide_ad", "Hide Ad");
      com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz icon = report?com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz.REPORT_AD:com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz.HIDE_AD;
      LinearLayout layout = new UX6MPcZKbE4D$GslAX78uqVFFGMu6cnc5(this.getContext(), item, this.EXAPstx7dZ6OG1WvXGwIskyrk, title, icon);
      // Consumes taps so they do not reach the backdrop listener, which would dismiss the panel.
      layout.setClickable(true);
      joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv((View) layout, -1);
      // Same padding as the menu built in kqQW8JzQ7xED2KA, so both bottom sheets line up.
      layout.setPadding(2 * gJ7jNV8Eq, gJ7jNV8Eq, 2 * gJ7jNV8Eq, gJ7jNV8Eq);
      this.GdkSkJzO81F8_2();
      this.HERUYRAeGxIrhGiOWUK.removeAllViews();
      this.HERUYRAeGxIrhGiOWUK.addView(layout, FwmIziMH0aaGK5UQmsh1bn(false));
   }

   @Override
   public void mC2aBa23KjupeHjlBuTqvzeyf() {
      // Clears the backdrop's children between the two helper calls, leaving an empty overlay.
      joUF5cgQsWaG3xrdpisf.mC2aBa23KjupeHjlBuTqvzeyf(this);
      this.HERUYRAeGxIrhGiOWUK.removeAllViews();
      joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn(this);
   }

   @Override
   public void kqQW8JzQ7xED2KA() {
      // Both option trees are fetched up front only for their child lists, which decide below
      // whether each button is added.
      final JHgTMnyJuBVSmTa8ODo hideOption = com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.Wpcsr5rwW4ci79kv(this.getContext());
      ReportingMenuButton hideButton = new ReportingMenuButton(this.getContext());
      hideButton.Wpcsr5rwW4ci79kv(com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz.HIDE_AD, com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.GdkSkJzO81F8(this.getContext()).Wpcsr5rwW4ci79kv("hide_ad", "Hide Ad"), com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.GdkSkJzO81F8(this.getContext()).Wpcsr5rwW4ci79kv("hide_ad_description", "See fewer ads like this"));
      hideButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            ((ReportingRowCallback) ReportingOverlayView.this.EXAPstx7dZ6OG1WvXGwIskyrk).Wpcsr5rwW4ci79kv(com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D.HIDE);
         }
      });
      final JHgTMnyJuBVSmTa8ODo reportOption = com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.FwmIziMH0aaGK5UQmsh1bn(this.getContext());
      ReportingMenuButton reportButton = new ReportingMenuButton(this.getContext());
      reportButton.Wpcsr5rwW4ci79kv(com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz.REPORT_AD, com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.GdkSkJzO81F8(this.getContext()).Wpcsr5rwW4ci79kv("report_ad", "Report Ad"), com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.GdkSkJzO81F8(this.getContext()).Wpcsr5rwW4ci79kv("report_ad_description", " Mark ad as offensive or inappropriate"));
      reportButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            ((ReportingRowCallback) ReportingOverlayView.this.EXAPstx7dZ6OG1WvXGwIskyrk).Wpcsr5rwW4ci79kv(com.facebook.ads.impl.adreporting.YFYwrfVGjpRChMz.UX6MPcZKbE4D.REPORT);
         }
      });
      ReportingMenuButton whyButton = new ReportingMenuButton(this.getContext());
      // Empty description string, so this button shows its title alone.
      whyButton.Wpcsr5rwW4ci79kv(com.facebook.ads.impl.THOgGhY0QqW.iconset.YFYwrfVGjpRChMz.AD_CHOICES_ICON, com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.GdkSkJzO81F8(this.getContext()).Wpcsr5rwW4ci79kv("why_am_i_seeing_this", "Why am I seeing this?"), "");
      whyButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            ReportingRowCallback callback = (ReportingRowCallback) ReportingOverlayView.this.EXAPstx7dZ6OG1WvXGwIskyrk;
            // The overlay is emptied and the parent notified before any link opens, whether or not
            // a link is then launched.
            callback.this$0.mC2aBa23KjupeHjlBuTqvzeyf();
            UX6MPcZKbE4D parent = callback.this$0.kqQW8JzQ7xED2KA;
            // With no parent, only the link and the recording steps run.
            if(parent != null) {
               parent.Wpcsr5rwW4ci79kv(true);
            }

            // The URI is opened only when the looked-up string is non-empty. A null or empty value
            // skips the launch, but the tap is still recorded below.
            if(!TextUtils.isEmpty(com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.kqQW8JzQ7xED2KA(callback.this$0.getContext()))) {
               // The string is looked up a second time here rather than reused from the check.
               LinkOpener.Wpcsr5rwW4ci79kv(new LinkOpener(), callback.this$0.getContext(), Uri.parse(com.facebook.ads.impl.adreporting.UX6MPcZKbE4D.kqQW8JzQ7xED2KA(callback.this$0.getContext())), UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre.mC2aBa23KjupeHjlBuTqvzeyf(callback.this$0));
            }

            // Adds the tap to the list kept by the parent before the final call on it.
            callback.this$0.Q7XFnivB0D7BKaiGWV9CJy0YZNN.Wpcsr5rwW4ci79kv.add("why_am_i_seeing_this");
            UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre.Wpcsr5rwW4ci79kv(callback.this$0);
         }
      });
      // -1 by -2 is MATCH_PARENT width and WRAP_CONTENT height, shared by all three buttons.
      LinearLayout.LayoutParams layoutParameters = new LinearLayout.LayoutParams(-1, -2);
      LinearLayout layout = new LinearLayout(this.getContext());
      // Like the item panel, the menu consumes its own taps so they do not dismiss it through the
      // backdrop.
      layout.setClickable(true);
      // 1 is VERTICAL, so the buttons stack in the order added: hide, report, then why.
      layout.setOrientation(1);
      layout.setPadding(2 * gJ7jNV8Eq, gJ7jNV8Eq, 2 * gJ7jNV8Eq, gJ7jNV8Eq);
      joUF5cgQsWaG3xrdpisf.Wpcsr5rwW4ci79kv((View) layout, -1);
      // An empty option list means the hide button is left out entirely, not shown disabled.
      if(!hideOption.TD6grT2cw3tqxeMm.isEmpty()) {
         layout.addView(hideButton, layoutParameters);
      }

      if(!reportOption.TD6grT2cw3tqxeMm.isEmpty()) {
         layout.addView(reportButton, layoutParameters);
      }

      // The why button is always added, so the menu is never empty even if both option lists are.
      layout.addView(whyButton, layoutParameters);
      // Must run before removeAllViews so the swap itself is animated.
      this.GdkSkJzO81F8_2();
      this.HERUYRAeGxIrhGiOWUK.removeAllViews();
      this.HERUYRAeGxIrhGiOWUK.addView(layout, FwmIziMH0aaGK5UQmsh1bn(false));
   }
}
