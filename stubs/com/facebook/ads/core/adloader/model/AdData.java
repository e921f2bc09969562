// Stand-in for the Audience Network SDK's native ad data (media, icon, texts, sponsor).
package com.facebook.ads.core.adloader.model;

public class AdData {
    public final Image media = new Image();
    public final Image icon = new Image();
    public final Info info = new Info();
    public final Sponsor sponsor = new Sponsor();

    public static class Image {
        public String url;
    }

    public static class Info {
        public String title;
        public String body;
    }

    public static class Sponsor {
        public final SponsorInfo info = new SponsorInfo();
    }
}
