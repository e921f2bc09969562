// Stand-in for Google Mobile Ads' conversion of the ad-id client's answer into the ad-id signal.
package ads.adid.executors;

import com.google.common.base.Function;

public final class AdIdInfoConverter implements Function<AdIdClient.Info, AdIdInfo> {
    public static final AdIdInfoConverter INSTANCE = new AdIdInfoConverter();

    @Override
    public AdIdInfo apply(AdIdClient.Info info) {
        return new AdIdInfo(info, null);
    }
}
