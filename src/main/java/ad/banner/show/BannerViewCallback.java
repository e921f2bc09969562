/*
 * Tells an AdListener that the banner was shown, passing the manager's banner view as it is when
 * accept runs. Objects that are not AdListeners are ignored.
 */
package ad.banner.show;

import com.AdListener;
import com.bribetra.sdk.BannerView;

import app.ads.sdk.core.callback.Callback;

public final class BannerViewCallback implements Callback {
   public final AdBannerManager bannerManager;

   public BannerViewCallback(AdBannerManager bannerManager) {
      this.bannerManager = bannerManager;
   }

   @Override
   public final void accept(Object o) {
      if (!(o instanceof AdListener)) return;
      AdListener listener = (AdListener)o;
      BannerView view = this.bannerManager.bannerView;
      listener.onBannerShown(view);
   }
}
