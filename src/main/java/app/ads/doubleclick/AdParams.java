package app.ads.doubleclick;

/**
 * The flags every DoubleClick request carries, from the network's settings: the app is designed
 * for families (childDirected) and asks for child-directed treatment (underAge).
 */
public final class AdParams {
    public final boolean childDirected;
    public final boolean underAge;

    /**
     * Both flags are final, so a change needs a new AdParams.
     */
    public AdParams(boolean childDirected, boolean underAge) {
        this.childDirected = childDirected;
        this.underAge = underAge;
    }
}
