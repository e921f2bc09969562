// Stand-in for ironSource's log tags.
package app.ads.mediation.timeout.logging;

public final class LogTags {
    public enum Tag {
        API, NATIVE
    }
}
