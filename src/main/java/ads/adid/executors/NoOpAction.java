/*
 * Supplies one shared Action whose run does nothing.
 */
package ads.adid.executors;

public final class NoOpAction implements Action {
    public static final Action NO_OP = new NoOpAction();

    @Override
    public final void run() {
    }
}
