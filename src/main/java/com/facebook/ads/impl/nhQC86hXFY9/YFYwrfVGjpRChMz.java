package com.facebook.ads.impl.nhQC86hXFY9;

/**
 * Constants name the full-screen ad formats and the in-app browser, one per value; each is a
 * single name with no fields.
 */
public enum YFYwrfVGjpRChMz {
  INTERSTITIAL_WEB_VIEW,
  INTERSTITIAL_OLD_NATIVE_VIDEO,
  INTERSTITIAL_NATIVE_VIDEO,
  INTERSTITIAL_NATIVE_IMAGE,
  INTERSTITIAL_NATIVE_CAROUSEL,
  INTERSTITIAL_NATIVE_PLAYABLE,
  FULL_SCREEN_VIDEO,
  REWARDED_VIDEO,
  REWARDED_PLAYABLE,
  REWARDED_VIDEO_CHOOSE_YOUR_OWN_AD,
  BROWSER,
}
