/*
 * Static factory that builds a ReportingOverlayView; loading the class first reads a static field
 * so that field's class is initialised before any view is made.
 */
package com.facebook.ads.impl.adviews;

import android.content.Context;

import com.facebook.ads.impl.eventlog.JHgTMnyJuBVSmTa8ODo;

public class UX6MPcZKbE4D$OGFTDv4Yr1vD0kF5Op0S {
   static {
      // Reads the screen density so its holder is initialised
      float density = com.facebook.ads.impl.THOgGhY0QqW.pHAl2bsBqc1xrFvWG.joUF5cgQsWaG3xrdpisf.FwmIziMH0aaGK5UQmsh1bn;
   }

   /**
    * Each call returns a new view with no caching, passing every argument to the constructor
    * unchecked.
    */
   public static UX6MPcZKbE4D$RGg4GtDf3W8Z9nu217OF0Wiqre Wpcsr5rwW4ci79kv(Context context, JHgTMnyJuBVSmTa8ODo adInfo, String placementId, UX6MPcZKbE4D adView, UX6MPcZKbE4D.UX6MPcZKbE4D_2 presentation) {
      return new ReportingOverlayView(context, adInfo, placementId, adView, presentation);
   }
}
