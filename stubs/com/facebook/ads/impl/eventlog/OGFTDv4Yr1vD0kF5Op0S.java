// Stand-in for the Audience Network SDK's event delivery mode.
package com.facebook.ads.impl.eventlog;

public enum OGFTDv4Yr1vD0kF5Op0S {
    IMMEDIATE, DEFERRED;

    public final String FwmIziMH0aaGK5UQmsh1bn = name().toLowerCase();
}
