package com.facebook.ads.impl.adviews.rewardlayout;

import com.facebook.ads.impl.adviews.EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK;

import java.net.HttpURLConnection;

/**
 * Receives the reward server's answer and passes a success or failure event to the holder's
 * presentation object.
 */
public class RGg4GtDf3W8Z9nu217OF0Wiqre
    implements com.facebook.ads.impl.THOgGhY0QqW.network.RGg4GtDf3W8Z9nu217OF0Wiqre.UX6MPcZKbE4D {
  public final RewardedVideoHolder Wpcsr5rwW4ci79kv;

  public RGg4GtDf3W8Z9nu217OF0Wiqre(RewardedVideoHolder rewardedVideoAdExtendedHolder) {
    Wpcsr5rwW4ci79kv = rewardedVideoAdExtendedHolder;
  }

  @Override
  public void Wpcsr5rwW4ci79kv(com.facebook.ads.impl.THOgGhY0QqW.network.OGFTDv4Yr1vD0kF5Op0S result) {
    // With no presentation attached there is nowhere to send the event, so the result is dropped.
    if (Wpcsr5rwW4ci79kv.Hjl5Psrix5NVj == null) {
      return;
    }

    // Only an HTTP 200 response counts as a successful reward.
    if (result != null && result.Wpcsr5rwW4ci79kv == HttpURLConnection.HTTP_OK) {
      Wpcsr5rwW4ci79kv.Hjl5Psrix5NVj.a(
          EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARD_SERVER_SUCCESS.FwmIziMH0aaGK5UQmsh1bn);
    } else {
      Wpcsr5rwW4ci79kv.Hjl5Psrix5NVj.a(
          EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARD_SERVER_FAILED.FwmIziMH0aaGK5UQmsh1bn);
    }
  }

  /**
   * This path always reports failure, whatever the reason it was reached.
   */
  @Override
  public void a() {
    com.facebook.ads.impl.adviews.UX6MPcZKbE4D.UX6MPcZKbE4D_2 presentation =
        Wpcsr5rwW4ci79kv.Hjl5Psrix5NVj;
    if (presentation != null) {
      presentation.a(EiLJDcvK5PqeeSLDMQmz$PCGaoKwLEYoSZIJ49Vks6wG$Yt5qpatsok0aqLy1fGKK.REWARD_SERVER_FAILED.FwmIziMH0aaGK5UQmsh1bn);
    }
  }
}
