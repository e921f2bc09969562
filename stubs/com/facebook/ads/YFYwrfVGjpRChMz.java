// Stand-in for the Audience Network SDK's public AdError.
package com.facebook.ads;

public class YFYwrfVGjpRChMz {
    public static final YFYwrfVGjpRChMz kqQW8JzQ7xED2KA = new YFYwrfVGjpRChMz(1, "Precaching the ad's assets failed");
    public static final YFYwrfVGjpRChMz mC2aBa23KjupeHjlBuTqvzeyf = new YFYwrfVGjpRChMz(2, "The rewarded video failed to play");

    public final int code;
    public final String message;

    public YFYwrfVGjpRChMz(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    public static YFYwrfVGjpRChMz Wpcsr5rwW4ci79kv(int code) {
        return new YFYwrfVGjpRChMz(code, "Ad error " + code);
    }
}
