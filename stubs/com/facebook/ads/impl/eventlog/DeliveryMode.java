// Stand-in for the Audience Network SDK's event delivery mode.
package com.facebook.ads.impl.eventlog;

public enum DeliveryMode {
    IMMEDIATE, DEFERRED;

    public final String FwmIziMH0aaGK5UQmsh1bn = name().toLowerCase();
}
