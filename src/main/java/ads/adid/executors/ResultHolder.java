/*
 * An abstract holder that leaves the listenable future, the failure info and the error reporter
 * for subclasses to supply.
 */
package ads.adid.executors;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class ResultHolder extends BaseResultHolder {

    public abstract ListenableFuture getFuture();

    public abstract FailureInfo getFailure();

    public abstract ErrorReporter getErrorReporter();
}
