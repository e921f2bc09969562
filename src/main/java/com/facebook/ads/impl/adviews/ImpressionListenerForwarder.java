package com.facebook.ads.impl.adviews;

import com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.ImpressionListener;

/**
 * Forwards impression callbacks from the impression helper to the owner's listener.
 */
public class ImpressionListenerForwarder extends ImpressionListener
{
  /**
   * Final, so the forwarder stays bound to one owner; only the owner's listener field is read
   * afresh on each impression.
   */
  public final UnggO9Dfc2kadwM owner;

  public ImpressionListenerForwarder(UnggO9Dfc2kadwM owner)
  {
    this.owner = owner;
  }

  @Override
  public void Wpcsr5rwW4ci79kv()
  {
    // The listener is read at call time, so impressions arriving after onDestroy are dropped.
    if (this.owner.uHun6sn7NkZfKSHsaNwT != null)
      this.owner.uHun6sn7NkZfKSHsaNwT.a(EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARDED_VIDEO_IMPRESSION.FwmIziMH0aaGK5UQmsh1bn);
  }
}
