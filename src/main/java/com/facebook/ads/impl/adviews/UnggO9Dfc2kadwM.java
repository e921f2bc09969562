/*
 * A RelativeLayout that shows a rewarded web ad inside an AudienceNetworkActivity. The
 * Intent-taking start method records the activity, registers a callback with it, applies the
 * configured orientation, then builds and attaches a WebAdContainerView. The container calls back
 * through a(boolean), b(), c(), d() and the two-argument Wpcsr5rwW4ci79kv, which pass event
 * strings to the listener, track impressions and, on completion, send a reward-server request
 * whose answer returns through the nested RGg4GtDf3W8Z9nu217OF0Wiqre. onDestroy restores the saved
 * orientation, logs viewability and touch data, then clears the context, activity and listener, so
 * later calls that check those for null do nothing.
 */
package com.facebook.ads.impl.adviews;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo;
import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.AdImpressionTracker;

import app.ads.core.AdProcessUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class UnggO9Dfc2kadwM extends RelativeLayout
  implements UX6MPcZKbE4D, WebAdContainerView.e4ShJAO76Y
{
  /**
   * Cleared by onDestroy; b() and the start method check it for null before using it.
   */
  public Context WzgcZWLSpR;
  public final com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.yOFIhBOA4YvzFJ9j mC2aBa23KjupeHjlBuTqvzeyf;
  public WebAdContainerView HERUYRAeGxIrhGiOWUK;
  /**
   * Set only by b(); the activity callback below returns its negation.
   */
  public boolean gJ7jNV8Eq;
  public AudienceNetworkActivity Q7XFnivB0D7BKaiGWV9CJy0YZNN;
  /**
   * Orientation the activity requested before this view changed it, put back in onDestroy.
   */
  public int GdkSkJzO81F8;
  public UX6MPcZKbE4D.UX6MPcZKbE4D_2 uHun6sn7NkZfKSHsaNwT;
  public final com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.PCGaoKwLEYoSZIJ49Vks6wG kqQW8JzQ7xED2KA;
  public final com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.YFYwrfVGjpRChMz TD6grT2cw3tqxeMm;
  public final JHgTMnyJuBVSmTa8ODo FwmIziMH0aaGK5UQmsh1bn;
  public AdImpressionTracker ssdMmXjp9Nr880jv7fXHo9CS4NTm;
  /**
   * Set by a(boolean); b() runs its second click-view step only when this is true.
   */
  public boolean EXAPstx7dZ6OG1WvXGwIskyrk;
  public Executor Hjl5Psrix5NVj;
  public final AudienceNetworkActivity.YFYwrfVGjpRChMz cq2SaTlhcsNvh9dZaOzucW;

  /**
   * Receives the reward-server result and turns it into a success or failure event for the
   * listener.
   */
  public static class RGg4GtDf3W8Z9nu217OF0Wiqre
    implements com.facebook.ads.impl.THOgGhY0QqW.network.RGg4GtDf3W8Z9nu217OF0Wiqre.UX6MPcZKbE4D
  {
    /**
     * Held weakly so a pending request does not keep the listener alive; each callback checks
     * get() before use.
     */
    public final WeakReference<UX6MPcZKbE4D.UX6MPcZKbE4D_2> Wpcsr5rwW4ci79kv;

    public RGg4GtDf3W8Z9nu217OF0Wiqre(WeakReference<UX6MPcZKbE4D.UX6MPcZKbE4D_2> listener)
    {
      this.Wpcsr5rwW4ci79kv = listener;
    }

    @Override
    public void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.THOgGhY0QqW.network.OGFTDv4Yr1vD0kF5Op0S response)
    {
      if (this.Wpcsr5rwW4ci79kv.get() == null)
        return;

      // Only status 200 counts as success; a null response or any other code, such as 204 or 500,
      // reports failure.
      if (response != null && response.Wpcsr5rwW4ci79kv == 200)
        this.Wpcsr5rwW4ci79kv.get().a(EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARD_SERVER_SUCCESS.FwmIziMH0aaGK5UQmsh1bn);
      else
        this.Wpcsr5rwW4ci79kv.get().a(EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARD_SERVER_FAILED.FwmIziMH0aaGK5UQmsh1bn);
    }

    /**
     * The other completion path of the request also reports failure.
     */
    @Override
    public void a()
    {
      if (this.Wpcsr5rwW4ci79kv.get() != null)
        this.Wpcsr5rwW4ci79kv.get().a(EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARD_SERVER_FAILED.FwmIziMH0aaGK5UQmsh1bn);
    }
  }

  public UnggO9Dfc2kadwM(Context context, JHgTMnyJuBVSmTa8ODo adEventLogger, UX6MPcZKbE4D.UX6MPcZKbE4D_2 listener, com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.yOFIhBOA4YvzFJ9j adConfig)
  {
    super(context);
    this.Hjl5Psrix5NVj = com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.l0WcJ65vukUZkO.TD6grT2cw3tqxeMm;
    this.cq2SaTlhcsNvh9dZaOzucW = new AudienceNetworkActivity.YFYwrfVGjpRChMz()
    {
      @Override
      public boolean Wpcsr5rwW4ci79kv()
      {
        // Answers true until b() has run, then false.
        return !UnggO9Dfc2kadwM.this.gJ7jNV8Eq;
      }
    };
    this.WzgcZWLSpR = context;
    this.uHun6sn7NkZfKSHsaNwT = listener;
    this.FwmIziMH0aaGK5UQmsh1bn = adEventLogger;
    this.mC2aBa23KjupeHjlBuTqvzeyf = adConfig;
    // Orientation settings come from a nested part of the ad config and are read in the start
    // method.
    this.kqQW8JzQ7xED2KA = adConfig.Hjl5Psrix5NVj.Hjl5Psrix5NVj;
    this.TD6grT2cw3tqxeMm = adConfig.uHun6sn7NkZfKSHsaNwT;
  }

  /**
   * Builds a new click component on each call and hands it the web view's viewability checker and
   * touch recorder.
   */
  public final com.facebook.ads.impl.adviews.components.UX6MPcZKbE4D Wpcsr5rwW4ci79kv(com.facebook.ads.impl.adviews.webview.UX6MPcZKbE4D adWebView)
  {
    return new com.facebook.ads.impl.adviews.components.UX6MPcZKbE4D(this.WzgcZWLSpR, true, false, EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARDED_VIDEO_AD_CLICK.FwmIziMH0aaGK5UQmsh1bn, this.TD6grT2cw3tqxeMm.FwmIziMH0aaGK5UQmsh1bn, this.FwmIziMH0aaGK5UQmsh1bn, this.uHun6sn7NkZfKSHsaNwT, adWebView.getViewabilityChecker(), adWebView.getTouchDataRecorder());
  }

  @Override
  public void a(boolean userInitiated)
  {
    // Set before the web-view check, so the flag is true even when no click is performed.
    this.EXAPstx7dZ6OG1WvXGwIskyrk = true;
    com.facebook.ads.impl.adviews.webview.UX6MPcZKbE4D adWebView = this.HERUYRAeGxIrhGiOWUK.getAdWebView();
    if (adWebView == null)
      return;

    com.facebook.ads.impl.adviews.components.UX6MPcZKbE4D clickView = this.Wpcsr5rwW4ci79kv(adWebView);
    // The click component is configured from two ad-config values and an empty extra map, then
    // performClick fires it.
    clickView.Wpcsr5rwW4ci79kv(this.mC2aBa23KjupeHjlBuTqvzeyf.Q7XFnivB0D7BKaiGWV9CJy0YZNN, this.mC2aBa23KjupeHjlBuTqvzeyf.EXAPstx7dZ6OG1WvXGwIskyrk, new HashMap(), userInitiated);
    clickView.performClick();
  }

  @Override
  public void b()
  {
    // Set first so the activity callback flips to false even if a later step returns early.
    this.gJ7jNV8Eq = true;
    String rewardUrl = this.mC2aBa23KjupeHjlBuTqvzeyf.cq2SaTlhcsNvh9dZaOzucW.TD6grT2cw3tqxeMm;

    // Notify the reward server when one is configured
    if (this.WzgcZWLSpR != null && !TextUtils.isEmpty(rewardUrl))
    {
      // The request is built with an empty parameter map and run on the shared executor with the
      // URL as its only argument.
      HashMap<String, String> params = new HashMap<>();
      com.facebook.ads.impl.THOgGhY0QqW.network.RGg4GtDf3W8Z9nu217OF0Wiqre request = new com.facebook.ads.impl.THOgGhY0QqW.network.RGg4GtDf3W8Z9nu217OF0Wiqre(this.WzgcZWLSpR, params);
      // The listener is passed weakly, so a result that arrives after onDestroy or
      // setListener(null) is dropped.
      request.TD6grT2cw3tqxeMm = new RGg4GtDf3W8Z9nu217OF0Wiqre(new WeakReference<>(this.uHun6sn7NkZfKSHsaNwT));
      request.executeOnExecutor(this.Hjl5Psrix5NVj, new String[]{rewardUrl});
    }

    // Completion goes to the listener whether or not a reward request was sent, always with
    // RewardInfo(0, 0).
    if (this.uHun6sn7NkZfKSHsaNwT != null)
      this.uHun6sn7NkZfKSHsaNwT.Wpcsr5rwW4ci79kv(EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARDED_VIDEO_COMPLETE.FwmIziMH0aaGK5UQmsh1bn, new RewardInfo(0, 0));

    com.facebook.ads.impl.adviews.webview.UX6MPcZKbE4D adWebView = this.HERUYRAeGxIrhGiOWUK.getAdWebView();
    // Without an earlier a(boolean) call or a web view, no completion is recorded on a click
    // component.
    if (!this.EXAPstx7dZ6OG1WvXGwIskyrk || adWebView == null)
      return;

    com.facebook.ads.impl.adviews.components.UX6MPcZKbE4D clickView = this.Wpcsr5rwW4ci79kv(adWebView);
    clickView.FwmIziMH0aaGK5UQmsh1bn(this.mC2aBa23KjupeHjlBuTqvzeyf.Q7XFnivB0D7BKaiGWV9CJy0YZNN, this.mC2aBa23KjupeHjlBuTqvzeyf.EXAPstx7dZ6OG1WvXGwIskyrk, new HashMap<>());
  }

  @Override
  public void c()
  {
    if (this.uHun6sn7NkZfKSHsaNwT != null)
      this.uHun6sn7NkZfKSHsaNwT.a(EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARDED_VIDEO_END_ACTIVITY.FwmIziMH0aaGK5UQmsh1bn);
  }

  @Override
  public void d()
  {
    if (this.uHun6sn7NkZfKSHsaNwT != null)
      this.uHun6sn7NkZfKSHsaNwT.a(EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARDED_VIDEO_ERROR.FwmIziMH0aaGK5UQmsh1bn);
  }

  @Override
  public void onDestroy()
  {
    // Null when the start method returned early or onDestroy already ran.
    if (this.Q7XFnivB0D7BKaiGWV9CJy0YZNN != null)
    {
      // The callback is unregistered before the saved orientation is restored.
      this.Q7XFnivB0D7BKaiGWV9CJy0YZNN.FwmIziMH0aaGK5UQmsh1bn(this.cq2SaTlhcsNvh9dZaOzucW);
      this.Q7XFnivB0D7BKaiGWV9CJy0YZNN.setRequestedOrientation(this.GdkSkJzO81F8);
    }

    com.facebook.ads.impl.adviews.webview.UX6MPcZKbE4D adWebView = this.HERUYRAeGxIrhGiOWUK.getAdWebView();
    // Logging happens only when the ad-config value passed to the logger is non-empty.
    if (adWebView != null && this.mC2aBa23KjupeHjlBuTqvzeyf.EXAPstx7dZ6OG1WvXGwIskyrk != null && !TextUtils.isEmpty(this.mC2aBa23KjupeHjlBuTqvzeyf.EXAPstx7dZ6OG1WvXGwIskyrk))
    {
      Map<String, String> params = new HashMap<>();
      adWebView.getViewabilityChecker().Wpcsr5rwW4ci79kv(params);
      // Touch data is formatted and stored under the "touch" key next to the viewability entries.
      params.put("touch", AdProcessUtils.formatTouchData(adWebView.getTouchDataRecorder().mC2aBa23KjupeHjlBuTqvzeyf()));
      ((com.facebook.ads.impl.eventlog.RGg4GtDf3W8Z9nu217OF0Wiqre)this.FwmIziMH0aaGK5UQmsh1bn).cq2SaTlhcsNvh9dZaOzucW(this.mC2aBa23KjupeHjlBuTqvzeyf.EXAPstx7dZ6OG1WvXGwIskyrk, params);
    }

    // The container is told to finish before references are cleared, so the method can still use
    // them.
    this.HERUYRAeGxIrhGiOWUK.kqQW8JzQ7xED2KA();
    this.uHun6sn7NkZfKSHsaNwT = null;
    this.Q7XFnivB0D7BKaiGWV9CJy0YZNN = null;
    this.WzgcZWLSpR = null;
  }

  @Override
  public void Wpcsr5rwW4ci79kv(Intent intent, Bundle savedState, AudienceNetworkActivity activity)
  {
    // Returns without building anything if the listener or context is missing, such as after
    // onDestroy.
    if (this.uHun6sn7NkZfKSHsaNwT == null || this.WzgcZWLSpR == null)
      return;

    this.Q7XFnivB0D7BKaiGWV9CJy0YZNN = activity;
    this.Q7XFnivB0D7BKaiGWV9CJy0YZNN.Wpcsr5rwW4ci79kv(this.cq2SaTlhcsNvh9dZaOzucW);
    // Saved before any of the cases below changes it.
    this.GdkSkJzO81F8 = activity.getRequestedOrientation();

    // A value matching none of the three cases leaves the requested orientation as it was.
    switch (this.kqQW8JzQ7xED2KA.Hjl5Psrix5NVj)
    {
      case PORTRAIT:
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      break;
      case LANDSCAPE:
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      break;
      case UNSPECIFIED:
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    WebAdContainerView container = new WebAdContainerView(this.WzgcZWLSpR, com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata.j7fMMpjYq3NrjYPIgenAHLMp.Wpcsr5rwW4ci79kv(this.mC2aBa23KjupeHjlBuTqvzeyf), this.FwmIziMH0aaGK5UQmsh1bn, this.uHun6sn7NkZfKSHsaNwT, this, true, false);
    this.HERUYRAeGxIrhGiOWUK = container;
    addView(container);
    ((AudienceNetworkActivity.JHgTMnyJuBVSmTa8ODo)this.uHun6sn7NkZfKSHsaNwT).Wpcsr5rwW4ci79kv(this);
    container.Wpcsr5rwW4ci79kv();
  }

  @Override
  public void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.visibility.UX6MPcZKbE4D adView, com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.yOFIhBOA4YvzFJ9j config)
  {
    // The tracker is created once; later calls reuse it, so the adView and config from the first
    // call stay in effect.
    if (this.ssdMmXjp9Nr880jv7fXHo9CS4NTm == null)
    {
      ImpressionListenerForwarder impressionListener = new ImpressionListenerForwarder(this);
      this.ssdMmXjp9Nr880jv7fXHo9CS4NTm = new AdImpressionTracker(this.getContext(), this.FwmIziMH0aaGK5UQmsh1bn, adView, config, impressionListener);
      this.ssdMmXjp9Nr880jv7fXHo9CS4NTm.WzgcZWLSpR = this.mC2aBa23KjupeHjlBuTqvzeyf;
    }

    this.ssdMmXjp9Nr880jv7fXHo9CS4NTm.Wpcsr5rwW4ci79kv();
  }

  @Override
  public void FwmIziMH0aaGK5UQmsh1bn(boolean userInitiated)
  {
    this.HERUYRAeGxIrhGiOWUK.mC2aBa23KjupeHjlBuTqvzeyf();
  }

  @Override
  public void Wpcsr5rwW4ci79kv(Bundle outState)
  {
  }

  @Override
  public void Wpcsr5rwW4ci79kv(boolean userInitiated)
  {
    this.HERUYRAeGxIrhGiOWUK.FwmIziMH0aaGK5UQmsh1bn();
  }

  @Override
  public void a()
  {
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus)
  {
    super.onWindowFocusChanged(hasWindowFocus);

    // Focus changes are ignored until the container has a web view.
    if (this.HERUYRAeGxIrhGiOWUK.getAdWebView() == null)
      return;

    // Gaining focus and losing focus call two different container methods; the false argument is
    // not read by either.
    if (hasWindowFocus)
      this.Wpcsr5rwW4ci79kv(false);
    else
      this.FwmIziMH0aaGK5UQmsh1bn(false);
  }

  @Override
  public void setListener(UX6MPcZKbE4D.UX6MPcZKbE4D_2 listener)
  {
    // Replacing the listener does not affect a reward request already sent, which holds the
    // listener that was current when b() ran.
    this.uHun6sn7NkZfKSHsaNwT = listener;
  }
}
