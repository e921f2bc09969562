/*
 * Wraps an AutoRefreshScheduler so its reload() can be run by anything that accepts a Runnable.
 */
package ad.banner.show;

public final class ReloadTask implements Runnable {
    public final AutoRefreshScheduler reloader;

    public ReloadTask(AutoRefreshScheduler reloader) {
        this.reloader = reloader;
    }

    @Override
    public final void run() {
        this.reloader.reload();
    }
}
