// Stand-in for Google Mobile Ads' adapter of work into a callable.
package ads.adid.executors;

import java.util.concurrent.Callable;

public class RunnableAdapter implements Callable<Object> {
    public final Work work;

    public RunnableAdapter(Work work) {
        this.work = work;
    }

    @Override
    public Object call() throws Exception {
        work.run();
        return null;
    }
}
