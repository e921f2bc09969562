/*
 * Runnable that passes its stored visibility flag to the held AutoRefreshScheduler's setVisible.
 */
package ad.banner.show;

public final class VisibilityTask implements Runnable {
    public final boolean visible;
    public final AutoRefreshScheduler reloader;

    public VisibilityTask(AutoRefreshScheduler aReloader) {
        this.reloader = aReloader;
        // This is the only constructor, so visible is always true and run() always reports
        // visible.
        this.visible = true;
    }

    @Override
    public final void run() {
        this.reloader.setVisible(this.visible);
    }
}
