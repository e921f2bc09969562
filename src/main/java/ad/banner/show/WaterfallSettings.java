package ad.banner.show;

import app.ads.sdk.model.format.AdFormat;

/**
 * How a manager's waterfalls run: the format, how many networks load at once, how many loaded ads
 * are enough and how long a network may take.
 */
public final class WaterfallSettings {
    public final AdFormat format;
    public final int concurrency;
    public final int limit;
    /**
     * How long one network may take, in milliseconds.
     */
    public final long timeoutMillis;

    public WaterfallSettings(AdFormat format, int concurrency, int limit, long timeoutMillis) {
        this.format = format;
        this.concurrency = concurrency;
        this.limit = limit;
        this.timeoutMillis = timeoutMillis;
    }
}
