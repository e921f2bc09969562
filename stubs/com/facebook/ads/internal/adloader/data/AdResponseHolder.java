// Stand-in for the Audience Network SDK's data of one carousel card: its image or video, its link and text.
package com.facebook.ads.internal.adloader.data;

import java.io.Serializable;

public class AdResponseHolder implements Serializable {
    public final Media media = new Media();
    public final Source source = new Source();
    /** The card's text. */
    public String adData;

    public static class Media implements Serializable {
        /** Image URL. */
        public String adStyle;
        public String videoUrl;
    }

    public static class Source implements Serializable {
        public String url;
        public float aspectRatio;
    }
}
