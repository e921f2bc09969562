package ads.video.player;

import android.graphics.Color;

/**
 * How video ads are played: with ExoPlayer when its classes are there, with sound at first, and the
 * colour of the layer around the video.
 */
public final class PlayerConfig {
    /**
     * These are mutable static fields, so a change affects every ad that reads them afterwards.
     */
    public static boolean useExoPlayer = true;
    public static boolean defaultMuted = false;
    public static int overlayColor = Color.BLACK;
}
