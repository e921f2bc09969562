package ads.adid.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provides factory methods for creating {@link ExecutorService} instances.
 */
public final class ExecutorFactory {

  /**
   * Constructs an {@link ExecutorFactory} instance.
   */
  public ExecutorFactory(ServiceConfig config) {
  }

  /**
   * Creates a new single-threaded {@link ExecutorService} instance.
   */
  public final ExecutorService newSingleThreadExecutor() {
    // One core and one max thread with an unbounded queue: tasks run one at a time in submission
    // order and are never rejected for capacity.
    ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory());
    // Lets the single thread exit after 60 idle seconds, so an unused executor holds no thread.
    executor.allowCoreThreadTimeOut(true);

    // The wrapper hides the pool's setters, so callers cannot resize it or undo the idle timeout.
    return Executors.unconfigurableExecutorService(executor);
  }

  /**
   * Creates a new cached {@link ExecutorService} instance.
   */
  public final ExecutorService newCachedExecutor() {
    return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
  }
}
