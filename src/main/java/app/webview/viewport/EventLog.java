package app.webview.viewport;

import java.util.ArrayList;
import java.util.List;

/**
 * What the ad's page and its controls did, in order, for the ready report.
 */
public final class EventLog {
    public final List<String> entries = new ArrayList<>();

    public synchronized void log(String tag, String message) {
        entries.add(tag + ": " + message);
    }

    /** The entries as lines; with clear set, the log starts over. */
    public synchronized String build(boolean clear) {
        // Every entry ends with a newline, and an empty log builds an empty string.
        StringBuilder text = new StringBuilder();
        for (String entry : entries) {
            text.append(entry).append('\n');
        }
        // Cleared under the same lock as the read, so no entry logged in between is lost.
        if (clear) {
            entries.clear();
        }
        return text.toString();
    }
}
