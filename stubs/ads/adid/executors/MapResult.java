// Stand-in for Google Mobile Ads' map of providers built by a provider map builder.
package ads.adid.executors;

import java.util.Map;

public class MapResult<K, V> {
    public final Map<K, V> map;

    public MapResult(Map<K, V> map, Object unused) {
        this.map = map;
    }
}
