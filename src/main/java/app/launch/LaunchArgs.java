package app.launch;

/**
 * Arguments required on startup.
 */
public final class LaunchArgs {
    /**
     * @param directory Working directory
     * @param args      Program arguments
     * @param end       Position within the arguments
     */
    public LaunchArgs(String directory, String[] args, int end) {}
}
