/*
 * Holds one mutable ad format value, set at construction.
 */
package app.ads.sdk.core.cache;

import app.ads.sdk.model.format.AdFormat;

public final class FormatHolder {
    public AdFormat format;

    public FormatHolder(AdFormat adType) {
        this.format = adType;
    }
}
