// Stand-in for the Audience Network SDK's internal error info (error type and message).
package com.facebook.ads.impl.adtypes;

public class JHgTMnyJuBVSmTa8ODo {
    public final AdErrorType Wpcsr5rwW4ci79kv;
    public final String FwmIziMH0aaGK5UQmsh1bn;

    public JHgTMnyJuBVSmTa8ODo(AdErrorType type, String message) {
        this.Wpcsr5rwW4ci79kv = type;
        this.FwmIziMH0aaGK5UQmsh1bn = message;
    }
}
