/*
 * Delivers a banner show failure to listeners. For each object it is given that is an AdListener,
 * it calls onShowError with the manager's banner view and the stored error code. Any other object
 * is ignored.
 */
package ad.banner.show;

import com.AdListener;
import com.bribetra.sdk.BannerView;

import app.ads.sdk.core.callback.Callback;
import app.ads.error.SdkError;

public final class BannerErrorCallback implements Callback {
   public final AdBannerManager bannerManager;
   public final SdkError error;

   public BannerErrorCallback(AdBannerManager bannerManager, SdkError error) {
      this.bannerManager = bannerManager;
      this.error = error;
   }

   @Override
   public final void accept(Object o) {
      if (!(o instanceof AdListener)) return;
      AdListener listener = (AdListener)o;
      // The view is read when the callback runs, not when it was created.
      BannerView view = this.bannerManager.bannerView;
      listener.onShowError(view, this.error.errorCode);
   }
}
