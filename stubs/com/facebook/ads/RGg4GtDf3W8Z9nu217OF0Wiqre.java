// Stand-in for the Audience Network SDK's global settings (the test-ad type in use).
package com.facebook.ads;

public class RGg4GtDf3W8Z9nu217OF0Wiqre {
    public static YFYwrfVGjpRChMz testAdType = YFYwrfVGjpRChMz.DEFAULT;

    public static YFYwrfVGjpRChMz Wpcsr5rwW4ci79kv() {
        return testAdType;
    }

    public enum YFYwrfVGjpRChMz {
        DEFAULT("DEFAULT");

        public final String FwmIziMH0aaGK5UQmsh1bn;

        YFYwrfVGjpRChMz(String label) {
            this.FwmIziMH0aaGK5UQmsh1bn = label;
        }
    }
}
