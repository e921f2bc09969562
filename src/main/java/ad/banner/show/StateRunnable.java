/*
 * Wraps a PendingLoad so it can run wherever a Runnable is expected, calling its execute method.
 */
package ad.banner.show;

public final class StateRunnable implements Runnable {
  public final PendingLoad task;
  public StateRunnable(LoadingConflictManager loadingConflictManager,
      PendingLoad task) {
    this.task = task;
  }
  @Override
  public final void run() {
    task.execute();
  }
}
