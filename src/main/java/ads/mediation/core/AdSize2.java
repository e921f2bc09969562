package ads.mediation.core;

import ads.mediation.platform.services.sdk.AdInfo;

@Deprecated
public final class AdSize2 {
   /**
    * The negative width and height are kept as given and mark a size that is not a fixed pixel
    * box, unlike the other constants.
    */
   public static final AdSize2 SMART_BANNER = new AdSize2(-1, -2);
   public static final AdSize2 BANNER = new AdSize2(320, 50);
   public static final AdSize2 MEDIUM_RECTANGLE = new AdSize2(300, 250);
   public static final AdSize2 FULL_BANNER = new AdSize2(468, 60);
   public static final AdSize2 LEADERBOARD = new AdSize2(728, 90);
   public static final AdSize2 WIDE_SKYSCRAPER = new AdSize2(160, 600);
   public final AdInfo delegate;

   public AdSize2(AdInfo delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean equals(Object other) {
      // Anything that is not an AdSize2, null included, is unequal; equal sizes are those whose
      // delegates are equal.
      if(!(other instanceof AdSize2)) {
         return false;
      } else {
         AdSize2 otherAdSize = (AdSize2)other;
         return this.delegate.equals(otherAdSize.delegate);
      }
   }

   @Override
   public final int hashCode() {
      return this.delegate.hashCode();
   }

   @Override
   public final String toString() {
      // The text comes from the delegate's label, not from the width and height directly.
      return this.delegate.label;
   }

   public AdSize2(int width, int height) {
      AdInfo size = new AdInfo(width, height);
      this.delegate = size;
   }
}
