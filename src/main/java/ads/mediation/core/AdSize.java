/*
 * Wraps an AdInfo built from a width and height or passed in directly, offers fixed presets, and
 * does all comparing, hashing and printing through that one delegate.
 */
package ads.mediation.core;

import ads.mediation.platform.services.sdk.AdInfo;

@Deprecated
public final class AdSize {
   /**
    * The negative values are handed to AdInfo as given; this class checks no range.
    */
   public static final AdSize SMART_BANNER = new AdSize(-1, -2);
   public static final AdSize BANNER = new AdSize(320, 50);
   public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
   public static final AdSize FULL_BANNER = new AdSize(468, 60);
   public static final AdSize LEADERBOARD = new AdSize(728, 90);
   public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);
   public final AdInfo delegate;

   /**
    * AdSize objects built around equal delegates compare equal and share a hash code.
    */
   public AdSize(AdInfo delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean equals(Object other) {
      // Anything that is not an AdSize, null included, is unequal; equal sizes are those whose
      // delegates are equal.
      if(!(other instanceof AdSize)) {
         return false;
      } else {
         AdSize otherAdSize = (AdSize)other;
         return this.delegate.equals(otherAdSize.delegate);
      }
   }

   @Override
   public final int hashCode() {
      return this.delegate.hashCode();
   }

   @Override
   public final String toString() {
      // Prints the delegate's label field, not a width and height.
      return this.delegate.label;
   }

   public AdSize(int width, int height) {
      AdInfo size = new AdInfo(width, height);
      this.delegate = size;
   }
}
