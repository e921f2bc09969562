package ads.video.player;

/**
 * Whether a video ad sends the player error report when playback fails.
 */
public final class ReportConfig {
    /**
     * A mutable static, so turning it off affects every video ad in the process.
     */
    public static boolean enabled = true;
}
