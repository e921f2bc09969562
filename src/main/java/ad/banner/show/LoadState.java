package ad.banner.show;

/**
 * The state of one network's slot in a waterfall: terminal states end its load, blocking ones hold
 * a concurrency slot, pending ones keep the waterfall waiting for an answer.
 */
public enum LoadState {
    /**
     * Flags in order: terminal, blocking, pending. Only LOADING holds a concurrency slot, and only
     * LOADING and WAITING_FOR_RESPONSE keep the waterfall waiting. LOADED is not terminal, so
     * advance() does not move past it on its own.
     */
    WAITING("waiting", false, false, false),
    WAITING_FOR_OTHER_AD_TYPE("waiting for other ad type", false, false, false),
    WAITING_FOR_RESPONSE("waiting for response", false, false, true),
    WAITING_FOR_USER_CONSENT("waiting for user consent", false, false, false),
    LOADING("loading", false, true, true),
    LOADED("loaded", false, false, false),
    /**
     * Every failure state, EXPIRED included, is terminal.
     */
    LIAR("liar", true, false, false),
    TIMEOUT("timeout", true, false, false),
    ERROR("error", true, false, false),
    NO_MORE_INVENTORY("no more inventory", true, false, false),
    EXPIRED("expired", true, false, false);

    public final String label;
    public final boolean terminal;
    public final boolean blocking;
    public final boolean pending;

    LoadState(String label, boolean terminal, boolean blocking, boolean pending) {
        this.label = label;
        this.terminal = terminal;
        this.blocking = blocking;
        this.pending = pending;
    }
}
