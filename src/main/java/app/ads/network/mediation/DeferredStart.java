package app.ads.network.mediation;

/**
 * A network SDK's start-up, deferred until the network is first used; it runs once.
 */
public final class DeferredStart {
    public final Runnable task;
    public boolean started = false;

    public DeferredStart(Runnable task) {
        this.task = task;
    }

    public synchronized void start() {
        if (!started) {
            // Set before running, so a task that throws is not retried. The lock keeps concurrent
            // callers from running it twice.
            started = true;
            task.run();
        }
    }
}
