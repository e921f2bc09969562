package app.model;

import java.io.Serializable;

/**
 * One video: found by a search or listed as a release; travels to the detail screen in its
 * arguments.
 */
public class VideoItem implements Serializable {
    public String url;
    public String imageUrl;
    /**
     * The title also names the downloaded file and its notification.
     */
    public String title;
    public String description;
}
