/*
 * Builds Tasks bound to this factory's dispatcher and owner, each with the default executor and an
 * empty list; Work is wrapped as a Callable and routed through the Callable overload.
 */
package ads.adid.executors;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class TaskFactory{

    public final Dispatcher dispatcher;
    public final Object owner;

    public TaskFactory(final Dispatcher dispatcher, final Object owner, final AccessMarker accessMarker){
        this.dispatcher = dispatcher;
        this.owner = owner;
    }

    public <O> Task<O> createTask(final ListenableFuture<O> action){
        return new Task<O>(this.dispatcher, this.owner, Dispatcher.DEFAULT_EXECUTOR, Collections.emptyList(), action);
    }

    public <O> Task<O> createTask(final Callable<O> work, final TaskProvider strategy){
        // The strategy must be an ExecutorTaskProvider or the cast throws ClassCastException; it
        // turns the Callable into the task's action.
        return new Task<O>(this.dispatcher, this.owner, Dispatcher.DEFAULT_EXECUTOR, Collections.emptyList(), ((ExecutorTaskProvider)strategy).createTask(work));
    }

    public Task<?> createTask(final Work work, final TaskProvider strategy){
        return this.createTask(new RunnableAdapter(work), strategy);
    }
}
