// Stand-in for the Audience Network SDK's rewarded-video ad data.
package com.facebook.ads.impl.pHAl2bsBqc1xrFvWG.addata;

import java.util.ArrayList;
import java.util.List;

public class yOFIhBOA4YvzFJ9j extends UX6MPcZKbE4D {
    /** Client token, the id the event logger reports under. */
    public String EXAPstx7dZ6OG1WvXGwIskyrk;
    /** Call-to-action link. */
    public String Q7XFnivB0D7BKaiGWV9CJy0YZNN;
    public final Icon GdkSkJzO81F8 = new Icon();
    public final Video Hjl5Psrix5NVj = new Video();
    public final Assets cq2SaTlhcsNvh9dZaOzucW = new Assets();
    public final Text WzgcZWLSpR = new Text();
    public final YFYwrfVGjpRChMz uHun6sn7NkZfKSHsaNwT = new YFYwrfVGjpRChMz();

    @Override
    public String Wpcsr5rwW4ci79kv() {
        return EXAPstx7dZ6OG1WvXGwIskyrk;
    }

    public static class Icon {
        public String mC2aBa23KjupeHjlBuTqvzeyf;
    }

    public static class Video {
        public String FwmIziMH0aaGK5UQmsh1bn;
        /** The URL the player uses: the precache proxy's, or the original. */
        public String cq2SaTlhcsNvh9dZaOzucW;
        public String WzgcZWLSpR;
        public int Q7XFnivB0D7BKaiGWV9CJy0YZNN;
        public int uHun6sn7NkZfKSHsaNwT;
        public PCGaoKwLEYoSZIJ49Vks6wG Hjl5Psrix5NVj;
    }

    public static class Assets {
        public final List<String> urls = new ArrayList<>();
        /** Reward server URL. */
        public String TD6grT2cw3tqxeMm;

        public List<String> FwmIziMH0aaGK5UQmsh1bn() {
            return urls;
        }
    }

    public static class Text {
        public String FwmIziMH0aaGK5UQmsh1bn;
        public String mC2aBa23KjupeHjlBuTqvzeyf;
    }
}
