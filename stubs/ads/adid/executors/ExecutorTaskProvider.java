// Stand-in for Google Mobile Ads' task source that runs work on an executor.
package ads.adid.executors;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

public class ExecutorTaskProvider implements TaskProvider {
    public final ListeningExecutorService executor;

    public ExecutorTaskProvider(ListeningExecutorService executor) {
        this.executor = executor;
    }

    public <O> ListenableFuture<O> createTask(Callable<O> work) {
        return executor.submit(work);
    }
}
