/*
 * Declares a checked exception, optionally wrapping a cause, with no message of its own.
 */
package ads.adid.executors;

public final class SetupException extends Exception {
    public SetupException() {
    }

    public SetupException(Throwable th) {
        super(th);
    }
}
