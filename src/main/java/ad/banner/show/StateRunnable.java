package ad.banner.show;

public final class StateRunnable implements Runnable {
  public final StateTask task;
  public StateRunnable(LoadingConflictManager loadingConflictManager,
      StateTask task) {
    this.task = task;
  }
  @Override
  public final void run() {
    ((DefaultStateTask) task).execute();
  }
}
