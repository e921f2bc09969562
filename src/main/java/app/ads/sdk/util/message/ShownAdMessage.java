package app.ads.sdk.util.message;

import app.ads.sdk.adapter.NetworkAdapter;
import app.ads.sdk.model.format.AdFormat;

/**
 * The log line for an ad that is shown.
 */
public final class ShownAdMessage {
    public final AdFormat format;
    public final NetworkAdapter adapter;

    public ShownAdMessage(AdFormat format, NetworkAdapter adapter) {
        this.format = format;
        this.adapter = adapter;
    }

    public String describe() {
        // Example: format key "banner" and display name "Net" give "Showing banner from 'Net'".
        return "Showing " + format.key + " from '" + adapter.entry.getDisplayName() + "'";
    }
}
