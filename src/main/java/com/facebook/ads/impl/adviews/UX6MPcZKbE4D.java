package com.facebook.ads.impl.adviews;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.impl.eventbus.BusEvent;

/**
 * Host for a reporting flow inside an AudienceNetworkActivity, driven by the activity's lifecycle
 * calls.
 */
public interface UX6MPcZKbE4D {

  /**
   * AdReporting methods
   */
  public void setListener(UX6MPcZKbE4D.UX6MPcZKbE4D_2 listener);

  /**
   * Activity Lifecycle methods
   */
  public void Wpcsr5rwW4ci79kv(final Intent intent, Bundle bundle, AudienceNetworkActivity audienceNetworkActivity);
  public void onDestroy();
  public void Wpcsr5rwW4ci79kv(Bundle outState);
  public void Wpcsr5rwW4ci79kv(boolean visible);
  public void FwmIziMH0aaGK5UQmsh1bn(boolean hasFocus);

  /**
   * Receives the outcome of the flow: an error message, or the chosen option id with its ad
   * object.
   */
  public interface UX6MPcZKbE4D_2 {
    public void a(String error);
    public void Wpcsr5rwW4ci79kv(String optionId, BusEvent adObject);
  }
}
