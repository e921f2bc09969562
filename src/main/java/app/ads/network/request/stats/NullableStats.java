/*
 * Groups a request config, a callback and three boxed numbers; being boxed, each number can be
 * null, unlike the primitive fields in RawStats.
 */
package app.ads.network.request.stats;

import app.ads.network.types.RequestCallback;
import app.ads.network.types.RequestConfig;

public final class NullableStats {
    public RequestConfig config;
    public RequestCallback callback;
    public Integer count;
    public Double score;
    public Double weight;
}
