// Stand-in for the Audience Network SDK's logged event types.
package com.facebook.ads.impl.eventlog;

public enum EventType {
    IMPRESSION, INVALIDATION, CLOSE, VIDEO, STORE, OPEN_LINK, OFF_TARGET_CLICK, SWIPE_TO_CLICK, TWO_STEP,
    TWO_STEP_CANCEL, CLICK_GUARD, WATCH_AND_X_MINIMIZED, PREVIEW_IMPRESSION, AD_SELECTION, AD_REPORTING,
    BROWSER_SESSION, USER_RETURN, SHOW_AD_CALLED;

    public final String FwmIziMH0aaGK5UQmsh1bn = name().toLowerCase();
}
