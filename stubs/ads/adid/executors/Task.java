// Stand-in for Google Mobile Ads' task: an operation with its dispatcher, owner and executor.
package ads.adid.executors;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

public class Task<O> {
    public final ListenableFuture<O> operation;

    public Task(Dispatcher dispatcher, Object owner, Executor executor, List<?> dependencies, ListenableFuture<O> operation) {
        this.operation = operation;
    }
}
