package ads.adid.executors;

/**
 * Exposes the future, failure details and error reporter of one result.
 */
public abstract class ResultHolder extends BaseResultHolder {

    public abstract ResultFuture getFuture();

    public abstract FailureInfo getFailure();

    public abstract ErrorReporter getErrorReporter();
}
