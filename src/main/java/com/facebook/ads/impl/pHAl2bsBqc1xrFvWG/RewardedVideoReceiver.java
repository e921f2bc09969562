package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.ads.impl.adviews.EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK;

/**
 * Receives the rewarded-video broadcasts for one placement and forwards each to the ad that owns
 * this receiver.
 */
public class RewardedVideoReceiver extends BroadcastReceiver {
  /**
   * Handed back to the host only on the error action; every other action goes to the host's owner.
   */
  public RewardedVideoAdapter mC2aBa23KjupeHjlBuTqvzeyf;
  /**
   * Cast to _UX6MPcZKbE4D in every branch, so any other host type throws a ClassCastException on
   * the first matching broadcast.
   */
  public TEWE7lC2A08QVyK1Fw1 FwmIziMH0aaGK5UQmsh1bn;
  public String Wpcsr5rwW4ci79kv;

  /**
   * The placement id is stored for building action strings, so one receiver only matches
   * broadcasts carrying its own id.
   */
  public RewardedVideoReceiver(String placementId, RewardedVideoAdapter adListener,
      TEWE7lC2A08QVyK1Fw1 adapter) {
    // Nothing is checked here; every branch of onReceive dereferences the host, so a null one
    // fails there with a NullPointerException.
    this.mC2aBa23KjupeHjlBuTqvzeyf = adListener;
    this.FwmIziMH0aaGK5UQmsh1bn = adapter;
    this.Wpcsr5rwW4ci79kv = placementId;
  }

  // Dispatches each broadcast action built from the id string to the owning ad's callbacks.
  @Override
  public void onReceive(Context context, Intent intent) {
    // Actions not built from this placement id fall through every branch and are ignored,
    // including a null action.
    String action = intent.getAction();
    // The chain stops at the first match, so each broadcast triggers at most one callback; if two
    // constants built the same action, the later branch would never run.
    if (EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
        .REWARDED_VIDEO_COMPLETE.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv).equals(action)) {
      ((_UX6MPcZKbE4D) FwmIziMH0aaGK5UQmsh1bn).this$0.TD6grT2cw3tqxeMm.GdkSkJzO81F8();
    } else if (EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
        .REWARDED_VIDEO_ERROR.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv).equals(action)) {
      ((_UX6MPcZKbE4D) FwmIziMH0aaGK5UQmsh1bn).Wpcsr5rwW4ci79kv(mC2aBa23KjupeHjlBuTqvzeyf,
          com.facebook.ads.YFYwrfVGjpRChMz.mC2aBa23KjupeHjlBuTqvzeyf);
    } else if (EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
        .REWARDED_VIDEO_AD_CLICK.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv).equals(action)) {
      ((_UX6MPcZKbE4D) FwmIziMH0aaGK5UQmsh1bn).this$0.TD6grT2cw3tqxeMm.Wpcsr5rwW4ci79kv();
    } else if (EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
        .REWARDED_VIDEO_IMPRESSION.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv).equals(action)) {
      ((_UX6MPcZKbE4D) FwmIziMH0aaGK5UQmsh1bn).this$0.TD6grT2cw3tqxeMm.FwmIziMH0aaGK5UQmsh1bn();
    } else if (EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
        .REWARDED_VIDEO_CLOSED.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv).equals(action)) {
      ((_UX6MPcZKbE4D) FwmIziMH0aaGK5UQmsh1bn).this$0.TD6grT2cw3tqxeMm.WzgcZWLSpR();
    } else if (EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
        .REWARD_SERVER_FAILED.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv).equals(action)) {
      ((_UX6MPcZKbE4D) FwmIziMH0aaGK5UQmsh1bn).this$0.TD6grT2cw3tqxeMm.Q7XFnivB0D7BKaiGWV9CJy0YZNN();
    } else if (EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
        .REWARD_SERVER_SUCCESS.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv).equals(action)) {
      ((_UX6MPcZKbE4D) FwmIziMH0aaGK5UQmsh1bn).this$0.TD6grT2cw3tqxeMm.uHun6sn7NkZfKSHsaNwT();
    } else if (EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
        .REWARDED_VIDEO_ACTIVITY_DESTROYED.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv).equals(action)) {
      ((_UX6MPcZKbE4D) FwmIziMH0aaGK5UQmsh1bn).this$0.TD6grT2cw3tqxeMm.Hjl5Psrix5NVj();
    }
  }

  /**
   * Builds the filter for registering this receiver. Every action added here needs a branch in
   * onReceive, and every branch needs its action here, or that event is never delivered or never
   * handled.
   */
  public IntentFilter Wpcsr5rwW4ci79kv() {
    IntentFilter filters = new IntentFilter();
    // Each action is the event constant combined with the placement id, so two placements showing
    // at once do not receive each other's events.
    filters.addAction(
        EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
            .REWARDED_VIDEO_COMPLETE.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv));
    filters.addAction(
        EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
            .REWARDED_VIDEO_ERROR.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv));
    filters.addAction(
        EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
            .REWARDED_VIDEO_AD_CLICK.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv));
    filters.addAction(
        EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
            .REWARDED_VIDEO_IMPRESSION.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv));
    filters.addAction(
        EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
            .REWARDED_VIDEO_CLOSED.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv));
    // SUCCESS is added before FAILED here while onReceive tests FAILED first; filter order does
    // not affect matching, only that each action appears in both places.
    filters.addAction(
        EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
            .REWARD_SERVER_SUCCESS.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv));
    filters.addAction(
        EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
            .REWARD_SERVER_FAILED.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv));
    filters.addAction(
        EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK
            .REWARDED_VIDEO_ACTIVITY_DESTROYED.Wpcsr5rwW4ci79kv(Wpcsr5rwW4ci79kv));

    // A new filter is built on each call, so callers registering several times get separate but
    // equal filters.
    return filters;
  }
}
