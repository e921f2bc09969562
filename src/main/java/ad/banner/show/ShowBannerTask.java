package ad.banner.show;

public final class ShowBannerTask implements Runnable {
    public final BannerViewAutoRefreshManager showState;

    public ShowBannerTask(BannerViewAutoRefreshManager aState) {
        this.showState = aState;
    }

    @Override
    public final void run() {
        // Refreshes the state given at construction each time the task runs.
        BannerViewAutoRefreshManager.showBanner(this.showState);
    }
}
