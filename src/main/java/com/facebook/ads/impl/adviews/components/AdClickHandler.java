package com.facebook.ads.impl.adviews.components;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.DialogButtonClick;
import com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.CancelButtonClick;

import app.ads.core.AdProcessUtils;

import java.util.Map;

/**
 * Consumes and handles any View click that causes the ad view to perform a click action.
 */
public class AdClickHandler implements View.OnClickListener {

  /**
   * Values captured at creation. The same trackingParams map is used by every click on this
   * listener and by its dialog listeners.
   */
  public final UX6MPcZKbE4D this$0;
  public final String val$FwmIziMH0aaGK5UQmsh1bn;
  public final Map val$mC2aBa23KjupeHjlBuTqvzeyf;
  public final String val$kqQW8JzQ7xED2KA;
  public final boolean val$TD6grT2cw3tqxeMm;
  public final UX6MPcZKbE4D.YFYwrfVGjpRChMz val$GdkSkJzO81F8;

  /**
   * The params map is stored by reference, so the entries each click removes or adds stay in the
   * caller's map and are seen by later clicks.
   */
  public AdClickHandler(UX6MPcZKbE4D container,
                      String trackingEvent, Map trackingParams,
                      String landingUrl, boolean openInBrowser,
                      UX6MPcZKbE4D.YFYwrfVGjpRChMz callback) {
    this.this$0 = container;
    this.val$FwmIziMH0aaGK5UQmsh1bn = trackingEvent;
    this.val$mC2aBa23KjupeHjlBuTqvzeyf = trackingParams;
    this.val$kqQW8JzQ7xED2KA = landingUrl;
    this.val$TD6grT2cw3tqxeMm = openInBrowser;
    this.val$GdkSkJzO81F8 = callback;
  }

  @Override
  public void onClick(View view) {
    // Only a confirmed dialog marks a click as two-step, so an earlier confirmation is dropped.
    val$mC2aBa23KjupeHjlBuTqvzeyf.remove("is_two_step");
    // When this check passes, the click is only reported and no navigation happens.
    if (this$0.uHun6sn7NkZfKSHsaNwT.Wpcsr5rwW4ci79kv(this$0.getContext())) {
      // With no logger, this path still returns, so the click has no effect at all.
      if (this$0.Hjl5Psrix5NVj != null) {
        ((com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre) this$0.Hjl5Psrix5NVj).Q7XFnivB0D7BKaiGWV9CJy0YZNN(
            val$FwmIziMH0aaGK5UQmsh1bn, val$mC2aBa23KjupeHjlBuTqvzeyf);
      }
      return;
    }
    // With two-step confirmation turned off, which is the default, the click navigates at once.
    if (!com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.GdkSkJzO81F8(this$0.getContext())
        .Wpcsr5rwW4ci79kv("accidental_clicks_config.two_step_confirmation", false)) {
      // This path sends no first-step report; the click goes straight to execution.
      uHun6sn7NkZfKSHsaNwT();
      return;
    }
    // Accidental clicks: two-step confirmation

    if (this$0.Hjl5Psrix5NVj != null) {
      ((com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre) this$0.Hjl5Psrix5NVj).uHun6sn7NkZfKSHsaNwT(
          val$FwmIziMH0aaGK5UQmsh1bn, val$mC2aBa23KjupeHjlBuTqvzeyf);
    }

    // The first-step report above is sent before the dialog exists, so it is logged even when the
    // user cancels or no activity is found. Both listeners receive this handler, so they share its
    // params map and landing data.
    DialogInterface.OnClickListener confirmButtonOnClickListener =
        new TwoStepConfirmListener(this);
    DialogInterface.OnClickListener cancelButtonOnClickListener =
        new UX6MPcZKbE4D$UX6MPcZKbE4D$YFYwrfVGjpRChMz(this);

    Activity activity = com.facebook.ads.impl.THOgGhY0QqW.activitytracker.UX6MPcZKbE4D.Wpcsr5rwW4ci79kv();
    // With no activity there is nothing to show the dialog on. The confirm path runs directly with
    // a null dialog and 0, so is_two_step is still set to "true".
    if (activity == null) {
      // Proceed without confirmation
      confirmButtonOnClickListener.onClick(null, 0);
      return;
    }

    // Title, body and button texts come from configuration, with English defaults.
    new AlertDialog.Builder(activity)
        .setTitle(com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.GdkSkJzO81F8(activity)
            .Wpcsr5rwW4ci79kv(
                "accidental_clicks_config.two_step_confirmation_title",
                "Continue?"))
        .setMessage(com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.GdkSkJzO81F8(activity)
            .Wpcsr5rwW4ci79kv(
                "accidental_clicks_config.two_step_confirmation_body",
                "You will be taken to another destination."))
        .setPositiveButton(com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.GdkSkJzO81F8(activity)
                .Wpcsr5rwW4ci79kv(
                    "accidental_clicks_config.two_step_confirm_button_text",
                    "Continue"),
            new DialogButtonClick(
                confirmButtonOnClickListener))
        .setNegativeButton(com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.GdkSkJzO81F8(activity)
                .Wpcsr5rwW4ci79kv(
                    "accidental_clicks_config.two_step_cancel_button_text",
                    "Cancel"),
            new CancelButtonClick(
                cancelButtonOnClickListener))
        .show();
  }

  /**
   * Carries out the click: it records touch data, opens the landing URL and notifies the
   * listeners.
   */
  public final void uHun6sn7NkZfKSHsaNwT() {
    // The flag defaults to false, so blocking applies only when configuration turns it on.
    boolean blockCtaBeforeImpression = com.facebook.ads.impl.F4JnKqXBuhKRPzb.UX6MPcZKbE4D.GdkSkJzO81F8(this$0.getContext())
          .Wpcsr5rwW4ci79kv("adnw_block_cta_before_impression", false);
    // When the blocking flag is on and the check fails, the click is dropped with no report.
    if (blockCtaBeforeImpression && !this$0.uHun6sn7NkZfKSHsaNwT.FwmIziMH0aaGK5UQmsh1bn()) {
      return;
    }
    // Any failure from parsing through the listener call is logged and swallowed, so a click never
    // throws out of the listener. The steps after the failing one are skipped.
    try {
      Uri uri = Uri.parse(val$kqQW8JzQ7xED2KA);
      // Both this call and the "touch" entry write into the shared params map, so values from
      // earlier clicks stay in it and "touch" is replaced on each click.
      this.this$0.Q7XFnivB0D7BKaiGWV9CJy0YZNN.Wpcsr5rwW4ci79kv(this.val$mC2aBa23KjupeHjlBuTqvzeyf);
      this.val$mC2aBa23KjupeHjlBuTqvzeyf.put(
          "touch",
          AdProcessUtils.formatTouchData(
              this.this$0.uHun6sn7NkZfKSHsaNwT.mC2aBa23KjupeHjlBuTqvzeyf()));
      // The action is built after the touch entry is added, so it gets the map with this click's
      // touch data.
      com.facebook.ads.impl.clickaction.YFYwrfVGjpRChMz clickResult =
          this.this$0.Wpcsr5rwW4ci79kv(
              uri, this.val$FwmIziMH0aaGK5UQmsh1bn, this.val$mC2aBa23KjupeHjlBuTqvzeyf, this.val$TD6grT2cw3tqxeMm);
      // A callback, when present, takes the place of clickResult. The callback must be the
      // JHgTMnyJuBVSmTa8ODo type; any other type throws a ClassCastException, which the general
      // catch below logs.
      if (clickResult != null && val$GdkSkJzO81F8 == null) {
        clickResult.Wpcsr5rwW4ci79kv();
      } else if (val$GdkSkJzO81F8 != null) {
        EndCardClickCallback clickCallback =
            (EndCardClickCallback) val$GdkSkJzO81F8;
        EndCardContainerView.Wpcsr5rwW4ci79kv(clickCallback.this$0, clickCallback.val$Wpcsr5rwW4ci79kv);
      }
      // The listener is notified after the action or callback has run, and is skipped if either of
      // them threw.
      if (this$0.cq2SaTlhcsNvh9dZaOzucW != null) {
        this$0.cq2SaTlhcsNvh9dZaOzucW.a(this$0.WzgcZWLSpR);
      }
    } catch (ActivityNotFoundException e) {
      // A missing handler for the landing URL is logged with that URL; the listener notification
      // above does not happen.
      Log.e(
          String.valueOf(UX6MPcZKbE4D.class),
          "Error while opening " + val$kqQW8JzQ7xED2KA,
          e);
    } catch (Exception e) {
      Log.e(String.valueOf(UX6MPcZKbE4D.class), "Error executing action", e);
    }
  }

}
