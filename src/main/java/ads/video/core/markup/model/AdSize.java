package ads.video.core.markup.model;

/**
 * The size in dp the ad's markup was made for; either side may be unknown (null).
 */
public final class AdSize {
    /**
     * Boxed Integers so that an unknown side stays null instead of 0.
     */
    public Integer width;
    public Integer height;

    public AdSize(Integer width, Integer height) {
        this.width = width;
        this.height = height;
    }
}
