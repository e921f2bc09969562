/*
 * Holds callbacks in FIFO order until flush runs them, keeping at most one pending task per
 * non-null tag. Enqueueing with a tag first cancels any pending tasks that carry the same tag.
 * When the dispatching flag is set, enqueue flushes immediately; otherwise tasks wait for an
 * explicit flush.
 */
package app.ads.core;

import app.ads.sdk.core.callback.Callback;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class TaskQueue {
  public List<QueuedTask> pending = new LinkedList<>();
  public boolean dispatching = false;

  public final <T> void enqueue(String tag, T object, Callback<T> callback) {
    this.enqueueTask(tag, new ValueTask<T>(tag, object, callback));
    if (this.dispatching) this.flush();
  }

  public final synchronized void flush() {
    Iterator<QueuedTask> iterator = this.pending.iterator();
    while (iterator.hasNext()) {
      QueuedTask task = iterator.next();
      task.run();
      // A task is removed only after its run returns, so a task that throws stays at the head of
      // the list.
      iterator.remove();
    }
  }

  public final synchronized void cancel(String tag) {
    Iterator<QueuedTask> iterator = this.pending.iterator();
    while (iterator.hasNext()) {
      QueuedTask task = iterator.next();
      // A null tag matches only tasks whose tag is also null.
      if ((tag == null && task.tag == null) || (tag != null && tag.equals(task.tag))) {
        iterator.remove();
      }
    }
  }

  public final synchronized void enqueueTask(String tag, QueuedTask task) {
    if (tag != null) this.cancel(tag);
    this.pending.add(task);
  }

  public static final class ValueTask<T> extends QueuedTask {
    public T value;
    public Callback<T> callback;

    public ValueTask(String tag, T value, Callback<T> callback) {
      super(tag);
      this.value = value;
      this.callback = callback;
    }

    @Override public final void run() {
      this.callback.accept(value);
    }
  }

  public abstract static class QueuedTask implements Runnable {
    public String tag;

    public QueuedTask(String tag) {
      this.tag = tag;
    }
  }
}
