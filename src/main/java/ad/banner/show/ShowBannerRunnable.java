/*
 * Wraps the static BannerViewShowManager.showBanner call for one manager so it can be passed
 * wherever a Runnable is expected.
 */
package ad.banner.show;

public final class ShowBannerRunnable implements Runnable {
   public final BannerViewShowManager manager;

   public ShowBannerRunnable(BannerViewShowManager manager) {
      this.manager = manager;
   }

   @Override
   public final void run() {
      BannerViewShowManager.showBanner(this.manager);
   }
}
