// Stand-in for the Audience Network SDK's built-in icons.
package com.facebook.ads.impl.THOgGhY0QqW.iconset;

public enum YFYwrfVGjpRChMz {
    AD_CHOICES_ICON, BACK_ARROW, GLOBE, GOOGLE, HIDE_AD, IC_AD_CHOICES, INFO_ICON, RATINGS, REPORT_AD
}
