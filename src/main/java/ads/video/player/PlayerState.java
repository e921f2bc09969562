package ads.video.player;

/**
 * The states a player controller passes through; COMPLETED and ERROR are terminal, after them the
 * controller takes no more commands and tells its listeners nothing more.
 */
public enum PlayerState {
    CREATED("created", false),
    PREPARING("preparing", false),
    PREPARED("prepared", false),
    READY("ready", false),
    PLAYING("playing", false),
    COMPLETED("completed", true),
    ERROR("error", true);

    /**
     * This is the text PlaybackError prints for the state.
     */
    public final String label;
    /**
     * Code checks this flag rather than listing COMPLETED and ERROR, so a new terminal state only
     * needs true here.
     */
    public final boolean terminal;

    PlayerState(String label, boolean terminal) {
        this.label = label;
        this.terminal = terminal;
    }
}
