// Stand-in for Google Mobile Ads' dispatcher of tasks.
package ads.adid.executors;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public class Dispatcher {
    public static final Executor DEFAULT_EXECUTOR = MoreExecutors.directExecutor();
}
