/*
 * Runnable that, when run, passes its stored BannerViewAutoRefreshManager to the static
 * BannerViewAutoRefreshManager.showBanner, so the show happens whenever the task is run.
 */
package ad.banner.show;

public final class ShowBannerTask implements Runnable {
    public final BannerViewAutoRefreshManager refreshManager;

    public ShowBannerTask(BannerViewAutoRefreshManager aRefreshManager) {
        this.refreshManager = aRefreshManager;
    }

    @Override
    public final void run() {
        BannerViewAutoRefreshManager.showBanner(this.refreshManager);
    }
}
