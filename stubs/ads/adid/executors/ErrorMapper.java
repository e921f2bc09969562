// Stand-in for Google Mobile Ads' fallback of the ad-id signal: without an ad id the android id is sent.
package ads.adid.executors;

import com.google.common.base.Function;

public final class ErrorMapper implements Function<Throwable, AdIdInfo> {
    public final AdIdProvider provider;

    public ErrorMapper(AdIdProvider provider) {
        this.provider = provider;
    }

    @Override
    public AdIdInfo apply(Throwable error) {
        return provider.fetchAdInfo();
    }
}
