package ad.banner.show;

/**
 * A waterfall waiting until another ad type has finished with a network it also needs.
 */
public interface PendingLoad {
    /** The network is free: load on. */
    void execute();

    /**
     * Drops the waiting load instead of running it.
     */
    void cancel();
}
