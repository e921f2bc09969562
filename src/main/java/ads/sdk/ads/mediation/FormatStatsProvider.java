package ads.sdk.ads.mediation;

import app.ads.sdk.model.format.AdFormat;

/**
 * How many impressions a format has made, sent with its network-order request.
 */
public interface FormatStatsProvider {
    /**
     * One int count per format; there is no null for a format without data.
     */
    int statsFor(AdFormat format);
}
